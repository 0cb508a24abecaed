// Stand-in for Minecraft's Player (the game can't be had here).
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Avatar;
import net.minecraft.world.level.Level;

public abstract class Player extends Avatar {
    protected Player(Level level, int id) {
        super(level, id);
    }
}
