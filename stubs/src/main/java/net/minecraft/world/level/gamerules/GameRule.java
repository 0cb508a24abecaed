// Stand-in for Minecraft's GameRule (the game can't be had here): a rule's type and default value.
package net.minecraft.world.level.gamerules;

import java.util.function.ToIntFunction;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.serialization.Codec;

import net.minecraft.world.flag.FeatureFlagSet;

public record GameRule<T>(GameRuleCategory category, GameRuleType gameRuleType, ArgumentType<T> argument,
                          VisitorCaller<T> visitorCaller, Codec<T> codec, ToIntFunction<T> commandResultFunction,
                          T defaultValue, FeatureFlagSet requiredFeatures) {
    public interface VisitorCaller<T> {
        void call(GameRuleTypeVisitor visitor, GameRule<T> rule);
    }

    // A rule is itself, not the same values under another name.
    @Override public boolean equals(Object other) {
        return this == other;
    }

    @Override public int hashCode() {
        return System.identityHashCode(this);
    }
}
