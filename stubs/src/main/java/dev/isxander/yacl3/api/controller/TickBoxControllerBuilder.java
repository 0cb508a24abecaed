// Stand-in for YetAnotherConfigLib's TickBoxControllerBuilder (the library can't be had here).
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class TickBoxControllerBuilder implements ControllerBuilder<Boolean> {
    public static TickBoxControllerBuilder create(Option<Boolean> option) {
        return new TickBoxControllerBuilder();
    }
}
