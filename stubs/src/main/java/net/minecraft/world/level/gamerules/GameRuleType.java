// Stand-in for Minecraft's GameRuleType (the game can't be had here).
package net.minecraft.world.level.gamerules;

public enum GameRuleType { BOOL, INT }
