// Stand-in for Minecraft's HeadedModel (the game can't be had here): a model with a head.
package net.minecraft.client.model;

public interface HeadedModel { }
