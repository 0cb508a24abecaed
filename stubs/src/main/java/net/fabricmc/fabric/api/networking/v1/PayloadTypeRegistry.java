// Stand-in for Fabric's PayloadTypeRegistry (the API can't be had here): enters codecs into the game's connection.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class PayloadTypeRegistry {
    private final Map<Identifier, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs;

    private PayloadTypeRegistry(Map<Identifier, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs) {
        this.codecs = codecs;
    }

    public static PayloadTypeRegistry serverboundPlay() {
        return new PayloadTypeRegistry(ServerGamePacketListenerImpl.SERVERBOUND);
    }

    public static PayloadTypeRegistry clientboundPlay() {
        return new PayloadTypeRegistry(ServerGamePacketListenerImpl.CLIENTBOUND);
    }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec) {
        // A repeated id silently replaces the earlier codec here, where Fabric throws an
        // IllegalArgumentException.
        codecs.put(type.id(), codec);
    }
}
