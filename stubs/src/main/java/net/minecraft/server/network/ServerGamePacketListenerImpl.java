// Stand-in for Minecraft's ServerGamePacketListenerImpl (the game can't be had here): one player's connection on the in-JVM server.
// Every payload crossing it is encoded with the codec registered for its type and decoded on the other side.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    /** Codecs by payload id and direction, and the server's receivers, as the loaders registered them. */
    public static final Map<Identifier, StreamCodec<? super RegistryFriendlyByteBuf, ?>> SERVERBOUND = new HashMap<>();
    public static final Map<Identifier, StreamCodec<? super RegistryFriendlyByteBuf, ?>> CLIENTBOUND = new HashMap<>();
    public static final Map<Identifier, BiConsumer<CustomPacketPayload, ServerPlayer>> RECEIVERS = new HashMap<>();

    public final ServerPlayer player;
    /** Everything sent to this player; only the local player's client is in this JVM to receive it. */
    public final List<CustomPacketPayload> sent = new ArrayList<>();
    public ClientPacketListener client;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void send(CustomPacketPayload payload) {
        CustomPacketPayload crossed = cross(CLIENTBOUND, payload);
        sent.add(crossed);
        if (client != null) client.handle(crossed);
    }

    public void handle(CustomPacketPayload payload) {
        CustomPacketPayload crossed = cross(SERVERBOUND, payload);
        BiConsumer<CustomPacketPayload, ServerPlayer> receiver = RECEIVERS.get(crossed.type().id());
        if (receiver != null) receiver.accept(crossed, player);
    }

    @SuppressWarnings("unchecked")
    private static CustomPacketPayload cross(Map<Identifier, StreamCodec<? super RegistryFriendlyByteBuf, ?>> codecs, CustomPacketPayload payload) {
        var codec = (StreamCodec<RegistryFriendlyByteBuf, CustomPacketPayload>) codecs.get(payload.type().id());
        if (codec == null) throw new IllegalStateException("Payload type not registered for this direction: " + payload.type().id());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
