// Stand-in for Minecraft's AbstractClientPlayer (the game can't be had here).
package net.minecraft.client.player;

import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class AbstractClientPlayer extends Player implements ClientAvatarEntity {
    protected AbstractClientPlayer(Level level, int id) {
        super(level, id);
    }
}
