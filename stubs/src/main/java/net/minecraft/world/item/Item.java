// Stand-in for Minecraft's Item (the game can't be had here).
package net.minecraft.world.item;

public class Item { }
