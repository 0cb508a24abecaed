// Stand-in for Minecraft's ResourceKey (the game can't be had here): a registry's name and an entry's identifier.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier identifier) {
        return new ResourceKey<>(registry.identifier(), identifier);
    }
}
