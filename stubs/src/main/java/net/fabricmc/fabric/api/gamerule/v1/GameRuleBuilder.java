// Stand-in for Fabric's GameRuleBuilder (the API can't be had here): builds a rule and enters it into the game's registry.
package net.fabricmc.fabric.api.gamerule.v1;

import java.util.function.ToIntFunction;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;
import net.minecraft.world.level.gamerules.GameRuleType;
import net.minecraft.world.level.gamerules.GameRuleTypeVisitor;

public class GameRuleBuilder<T> {
    private final GameRuleType type;
    private final ArgumentType<T> argument;
    private final GameRule.VisitorCaller<T> visitorCaller;
    private final Codec<T> codec;
    private final ToIntFunction<T> commandResult;
    private final T defaultValue;
    private GameRuleCategory category = GameRuleCategory.PLAYER;

    private GameRuleBuilder(GameRuleType type, ArgumentType<T> argument, GameRule.VisitorCaller<T> visitorCaller, Codec<T> codec,
                            ToIntFunction<T> commandResult, T defaultValue) {
        this.type = type;
        this.argument = argument;
        this.visitorCaller = visitorCaller;
        this.codec = codec;
        this.commandResult = commandResult;
        this.defaultValue = defaultValue;
    }

    public static GameRuleBuilder<Integer> forInteger(int defaultValue) {
        return new GameRuleBuilder<>(GameRuleType.INT, IntegerArgumentType.integer(), GameRuleTypeVisitor::visitInteger, Codec.INT, i -> i, defaultValue);
    }

    public static GameRuleBuilder<Boolean> forBoolean(boolean defaultValue) {
        return new GameRuleBuilder<>(GameRuleType.BOOL, BoolArgumentType.bool(), GameRuleTypeVisitor::visitBoolean, Codec.BOOL, b -> b ? 1 : 0, defaultValue);
    }

    public GameRuleBuilder<T> category(GameRuleCategory category) {
        this.category = category;
        return this;
    }

    public GameRule<T> buildAndRegister(Identifier id) {
        return BuiltInRegistries.GAME_RULE.register(id, new GameRule<>(category, type, argument, visitorCaller, codec, commandResult, defaultValue, FeatureFlagSet.of()));
    }
}
