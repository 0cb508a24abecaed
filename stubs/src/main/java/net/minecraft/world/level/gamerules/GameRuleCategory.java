// Stand-in for Minecraft's GameRuleCategory (the game can't be had here).
package net.minecraft.world.level.gamerules;

public enum GameRuleCategory { PLAYER }
