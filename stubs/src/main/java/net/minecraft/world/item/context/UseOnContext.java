// Stand-in for Minecraft's UseOnContext (the game can't be had here): who uses an item on a block.
package net.minecraft.world.item.context;

import net.minecraft.world.entity.player.Player;

public record UseOnContext(Player getPlayer) { }
