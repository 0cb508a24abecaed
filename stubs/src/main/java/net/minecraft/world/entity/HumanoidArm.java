// Stand-in for Minecraft's HumanoidArm (the game can't be had here).
package net.minecraft.world.entity;

public enum HumanoidArm { LEFT, RIGHT }
