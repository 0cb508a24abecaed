// Stand-in for Minecraft's ServerPlayer (the game can't be had here): a player on the server, with his connection.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);

    public ServerPlayer(ServerLevel level, int id, double x, double y, double z) {
        super(level, id);
        setPos(x, y, z);
        level.players().add(this);
    }
}
