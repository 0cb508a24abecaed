// Stand-in for Brigadier's IntegerArgumentType (not to be had here): only what the mod calls.
package com.mojang.brigadier.arguments;

public class IntegerArgumentType implements ArgumentType<Integer> {
    public static IntegerArgumentType integer() {
        return new IntegerArgumentType();
    }
}
