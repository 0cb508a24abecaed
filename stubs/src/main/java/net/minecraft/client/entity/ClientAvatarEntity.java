// Stand-in for Minecraft's ClientAvatarEntity (the game can't be had here).
package net.minecraft.client.entity;

public interface ClientAvatarEntity { }
