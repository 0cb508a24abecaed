// Stand-in for Minecraft's InteractionResult (the game can't be had here): what a use callback answers.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS }
