// Stand-in for YetAnotherConfigLib's ListOption (the library can't be had here): a group that edits one list as its value.
package dev.isxander.yacl3.api;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.network.chat.Component;

public class ListOption<T> extends Option.Bound<List<T>> implements OptionGroup {
    ListOption(Component name, Supplier<List<T>> getter, Consumer<List<T>> setter) {
        super(name, getter, setter);
    }

    @Override public List<ListOption<T>> options() {
        return List.of(this);
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public static class Builder<T> {
        private Component name;
        private Supplier<List<T>> getter;
        private Consumer<List<T>> setter;

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        public Builder<T> description(OptionDescription description) {
            return this;
        }

        public Builder<T> binding(List<T> defaultValue, Supplier<List<T>> getter, Consumer<List<T>> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        /** Entries are edited as plain values here, so the entry controller is not kept. */
        public Builder<T> controller(Function<Option<T>, ? extends ControllerBuilder<T>> controller) {
            return this;
        }

        public Builder<T> initial(T initial) {
            return this;
        }

        public ListOption<T> build() {
            return new ListOption<>(name, getter, setter);
        }
    }
}
