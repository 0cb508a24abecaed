// Stand-in for Minecraft's RemotePlayer (the game can't be had here): another player as this client sees him.
package net.minecraft.client.player;

import net.minecraft.world.level.Level;

public class RemotePlayer extends AbstractClientPlayer {
    public RemotePlayer(Level level, int id) {
        super(level, id);
    }
}
