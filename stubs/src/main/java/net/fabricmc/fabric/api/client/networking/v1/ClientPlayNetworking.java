// Stand-in for Fabric's ClientPlayNetworking (the API can't be had here): client receivers on the game's connection.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        ClientPacketListener.RECEIVERS.put(type.id(), payload -> handler.receive((T) payload, Minecraft::getInstance));
    }

    public interface PlayPayloadHandler<T> {
        void receive(T payload, Context context);
    }

    public interface Context {
        Minecraft client();
    }
}
