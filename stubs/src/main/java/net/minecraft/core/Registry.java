// Stand-in for Minecraft's Registry (the game can't be had here): entries by identifier, and tag membership.
package net.minecraft.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, T> entries = new HashMap<>();
    private final Map<T, Identifier> ids = new HashMap<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public Registry(String name) {
        key = new ResourceKey<>(Identifier.parse("root"), Identifier.parse(name));
    }

    public ResourceKey<Registry<T>> key() {
        return key;
    }

    public <V extends T> V register(Identifier id, V value) {
        if (entries.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        ids.put(value, id);
        return value;
    }

    /**
     * An unknown id gives null here, while the game's defaulted registries, such as items, give
     * their default entry.
     */
    public T getValue(Identifier id) {
        return entries.get(id);
    }

    public Identifier getKey(T value) {
        return ids.get(value);
    }

    public void bindTag(TagKey<T> tag, T value) {
        tags.computeIfAbsent(tag, t -> new HashSet<>()).add(value);
    }

    public boolean isInTag(TagKey<T> tag, T value) {
        return tags.getOrDefault(tag, Set.of()).contains(value);
    }
}
