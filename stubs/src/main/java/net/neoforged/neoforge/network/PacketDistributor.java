// Stand-in for NeoForge's PacketDistributor (the loader can't be had here): sends to players over their connections.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        player.connection.send(payload);
    }

    public static void sendToPlayersNear(ServerLevel level, ServerPlayer excluded, double x, double y, double z, double radius,
                                         CustomPacketPayload payload) {
        for (ServerPlayer player : level.playersWithin(new Vec3(x, y, z), radius)) {
            if (player != excluded) player.connection.send(payload);
        }
    }
}
