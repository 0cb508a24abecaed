// Stand-in for NeoForge's PayloadRegistrar (the loader can't be had here): enters codecs and server handlers into the game's connection.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    /** Both sides here always have the payloads, so optional changes nothing. */
    public PayloadRegistrar optional() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void playBidirectional(CustomPacketPayload.Type<T> type,
            StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> serverHandler) {
        ServerGamePacketListenerImpl.SERVERBOUND.put(type.id(), codec);
        ServerGamePacketListenerImpl.CLIENTBOUND.put(type.id(), codec);
        ServerGamePacketListenerImpl.RECEIVERS.put(type.id(), (payload, player) -> serverHandler.handle((T) payload, () -> player));
    }

    public <T extends CustomPacketPayload> void playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        ServerGamePacketListenerImpl.CLIENTBOUND.put(type.id(), codec);
    }
}
