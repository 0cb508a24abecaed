/*
 * Static, mutable client-side state shared across the mod's client code: the selected animation,
 * an inspecting flag, two long timing fields, a handshake flag, a string-keyed tag cache and the
 * last held items, plus keyboard constants copied from InputConstants.
 */
package net.cyrirex.inspectanimations.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.cyrirex.inspectanimations.Animation;

public class ClientVars {
    public static Animation selectedAnimation = Animation.NONE;
    public static boolean isInspecting = false;
    public static long deltaTime = 0;
    public static long lastTime = 0;
    public static boolean handshake = false;
    public static HashMap<String, TagKey<Item>> cachedTags = new HashMap<>();
    public static ItemStack lastHeldItem = ItemStack.EMPTY;
    /**
     * Unlike the other fields, this is package-private, so only code in this package can read or
     * set it.
     */
    static ItemStack lastValidItem = ItemStack.EMPTY;
    public static final InputConstants.Type KEYBOARD = InputConstants.Type.KEYBOARD;
    public static final int KEY_R = InputConstants.KEY_R;
    public static final int KEY_SHIFT = InputConstants.KEY_LSHIFT;
    public static final int KEY_UNKNOWN = InputConstants.UNKNOWN.getValue();
}
