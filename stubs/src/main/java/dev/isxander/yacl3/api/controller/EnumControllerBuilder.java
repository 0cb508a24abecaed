// Stand-in for YetAnotherConfigLib's EnumControllerBuilder (the library can't be had here): picks one constant of an enum.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class EnumControllerBuilder<E extends Enum<E>> implements ControllerBuilder<E> {
    public static <E extends Enum<E>> EnumControllerBuilder<E> create(Option<E> option) {
        return new EnumControllerBuilder<>();
    }

    public EnumControllerBuilder<E> enumClass(Class<E> enumClass) {
        return this;
    }

    public EnumControllerBuilder<E> formatValue(ValueFormatter<E> formatter) {
        return this;
    }
}
