// Stand-in for YetAnotherConfigLib's ConfigClassHandler (the library can't be had here): saves and loads a config class through its serializer.
package dev.isxander.yacl3.config.v2.api;

import java.util.function.Function;

import net.minecraft.resources.Identifier;

public class ConfigClassHandler<T> {
    private final Class<T> configClass;
    private ConfigSerializer<T> serializer;

    private ConfigClassHandler(Class<T> configClass) {
        this.configClass = configClass;
    }

    public static <T> Builder<T> createBuilder(Class<T> configClass) {
        return new Builder<>(configClass);
    }

    public Class<T> configClass() {
        return configClass;
    }

    public void load() {
        serializer.load();
    }

    public void save() {
        serializer.save();
    }

    public static class Builder<T> {
        private final ConfigClassHandler<T> handler;
        private Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer;

        private Builder(Class<T> configClass) {
            handler = new ConfigClassHandler<>(configClass);
        }

        /**
         * The id is dropped in this stub; YetAnotherConfigLib keeps it as the handler's id.
         */
        public Builder<T> id(Identifier id) {
            return this;
        }

        public Builder<T> serializer(Function<ConfigClassHandler<T>, ConfigSerializer<T>> serializer) {
            this.serializer = serializer;
            return this;
        }

        public ConfigClassHandler<T> build() {
            handler.serializer = serializer.apply(handler);
            return handler;
        }
    }
}
