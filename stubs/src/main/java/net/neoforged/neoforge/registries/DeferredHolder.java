// Stand-in for NeoForge's DeferredHolder (the loader can't be had here): an entry that is there once its register event has fired.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Registry<R> registry;
    private final Identifier id;

    DeferredHolder(Registry<R> registry, Identifier id) {
        this.registry = registry;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override public T get() {
        T value = (T) registry.getValue(id);
        if (value == null) throw new NullPointerException("Registry entry not present: " + id);
        return value;
    }
}
