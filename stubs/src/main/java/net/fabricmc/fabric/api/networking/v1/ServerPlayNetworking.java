// Stand-in for Fabric's ServerPlayNetworking (the API can't be had here): server receivers and sends on the game's connection.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ServerPlayNetworking {
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        // Re-registering an id replaces the receiver here; Fabric keeps the first and returns
        // false.
        ServerGamePacketListenerImpl.RECEIVERS.put(type.id(), (payload, player) -> handler.receive((T) payload, () -> player));
    }

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        player.connection.send(payload);
    }

    public interface PlayPayloadHandler<T> {
        void receive(T payload, Context context);
    }

    public interface Context {
        ServerPlayer player();
    }
}
