// Stand-in for YetAnotherConfigLib's ControllerBuilder (the library can't be had here): how an option's value is edited.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
    /** The value this control would show for a requested one. */
    default T constrain(T value) {
        return value;
    }
}
