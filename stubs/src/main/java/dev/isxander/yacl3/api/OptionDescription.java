// Stand-in for YetAnotherConfigLib's OptionDescription (the library can't be had here).
package dev.isxander.yacl3.api;

import java.util.List;

import net.minecraft.network.chat.Component;

public record OptionDescription(List<Component> text) {
    public static OptionDescription of(Component... text) {
        return new OptionDescription(List.of(text));
    }
}
