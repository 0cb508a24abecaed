// Stand-in for YetAnotherConfigLib's Option (the library can't be had here): an option's pending value, applied through its binding.
package dev.isxander.yacl3.api;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import net.minecraft.network.chat.Component;

public interface Option<T> {
    Component name();

    /** Options without a binding (labels, buttons) hold no value. */
    default void requestSet(T value) {
        throw new UnsupportedOperationException("This option holds no value: " + name().getString());
    }

    /** Writes the pending value through the binding when it differs from the bound one. */
    default boolean applyValue() {
        return false;
    }

    static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    class Builder<T> {
        private Component name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(Component name) {
            this.name = name;
            return this;
        }

        /**
         * The description is dropped in this stub; YetAnotherConfigLib keeps it and shows it for
         * the option.
         */
        public Builder<T> description(OptionDescription description) {
            return this;
        }

        /**
         * The default value is dropped here, unlike YetAnotherConfigLib, whose binding keeps it
         * for resetting the option.
         */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            Bound<T> option = new Bound<>(name, getter, setter);
            option.controller = controller.apply(option);
            return option;
        }
    }

    class Bound<T> implements Option<T> {
        private final Component name;
        private final Supplier<T> getter;
        private final Consumer<T> setter;
        ControllerBuilder<T> controller;
        private T pending;

        Bound(Component name, Supplier<T> getter, Consumer<T> setter) {
            this.name = name;
            this.getter = getter;
            this.setter = setter;
            pending = getter.get();
        }

        @Override public Component name() {
            return name;
        }

        @Override public void requestSet(T value) {
            pending = controller == null ? value : controller.constrain(value);
        }

        @Override public boolean applyValue() {
            if (Objects.equals(pending, getter.get())) return false;
            setter.accept(pending);
            return true;
        }
    }
}
