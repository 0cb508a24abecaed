// Stand-in for Minecraft's Level (the game can't be had here): a level with its game rules.
package net.minecraft.world.level;

import net.minecraft.world.level.gamerules.GameRules;

public abstract class Level {
    private final GameRules gameRules = new GameRules();

    public GameRules getGameRules() {
        return gameRules;
    }
}
