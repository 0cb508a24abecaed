// Stand-in for Brigadier's BoolArgumentType (not to be had here): only what the mod calls.
package com.mojang.brigadier.arguments;

public class BoolArgumentType implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }
}
