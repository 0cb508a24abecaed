// Stand-in for Minecraft's InputConstants (the game can't be had here): only what the mod calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_R = 82;
    public static final int KEY_LSHIFT = 340;
    public static final Key UNKNOWN = new Key(-1);

    public enum Type { KEYSYM, KEYBOARD }

    public record Key(int getValue) { }
}
