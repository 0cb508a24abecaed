// Stand-in for Minecraft's BlockItem (the game can't be had here): an item that places a block.
package net.minecraft.world.item;

public class BlockItem extends Item { }
