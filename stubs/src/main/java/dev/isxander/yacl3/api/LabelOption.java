// Stand-in for YetAnotherConfigLib's LabelOption (the library can't be had here): text shown in the list, with no value.
package dev.isxander.yacl3.api;

import net.minecraft.network.chat.Component;

public record LabelOption(Component name) implements Option<Component> {
    public static LabelOption create(Component label) {
        return new LabelOption(label);
    }
}
