// Stand-in for Minecraft's Screen (the game can't be had here): a screen with no pixels.
package net.minecraft.client.gui.screens;

public class Screen { }
