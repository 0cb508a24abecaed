// Stand-in for Minecraft's KeyMapping (the game can't be had here): queued clicks and a down state the host presses, by mapping or by key code.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.resources.Identifier;

public class KeyMapping {
    /** The mappings and categories the loaders registered, in order. */
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();
    private final String name;
    private final Category category;
    private final int key;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, InputConstants.Type type, int defaultKey, Category category) {
        this.name = name;
        this.category = category;
        this.key = defaultKey;
    }

    /** What the keyboard does with a key code: presses or releases every mapping bound to it. */
    public static void set(int keyCode, boolean down) {
        REGISTERED.stream().filter(mapping -> mapping.key == keyCode).forEach(mapping -> mapping.setDown(down));
    }

    public String getName() {
        return name;
    }

    public Category getCategory() {
        return category;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean isDown() {
        return down;
    }

    /** Every press, and every repeat the keyboard sends while the key is held, queues a click. */
    public void setDown(boolean down) {
        if (down) clickCount++;
        this.down = down;
    }

    public record Category(Identifier id) {
        public static final List<Category> REGISTERED = new ArrayList<>();

        public static Category register(Identifier id) {
            Category category = new Category(id);
            REGISTERED.add(category);
            return category;
        }

        public String translationKey() {
            return "key.category." + id.getNamespace() + "." + id.getPath();
        }
    }
}
