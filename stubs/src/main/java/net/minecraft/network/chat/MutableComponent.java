// Stand-in for Minecraft's MutableComponent (the game can't be had here): text with appended siblings.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translated;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, boolean translated) {
        this.text = text;
        this.translated = translated;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override public String getString() {
        StringBuilder out = new StringBuilder(translated ? Language.getInstance().getOrDefault(text) : text);
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }
}
