// Stand-in for YetAnotherConfigLib's StringControllerBuilder (the library can't be had here).
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class StringControllerBuilder implements ControllerBuilder<String> {
    public static StringControllerBuilder create(Option<String> option) {
        return new StringControllerBuilder();
    }
}
