// Stand-in for Minecraft's GameRuleTypeVisitor (the game can't be had here).
package net.minecraft.world.level.gamerules;

public interface GameRuleTypeVisitor {
    default void visitBoolean(GameRule<Boolean> rule) { }

    default void visitInteger(GameRule<Integer> rule) { }
}
