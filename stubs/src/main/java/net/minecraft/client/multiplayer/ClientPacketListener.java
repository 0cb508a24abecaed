// Stand-in for Minecraft's ClientPacketListener (the game can't be had here): this client's connection to the in-JVM server.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ClientPacketListener {
    /** The client's receivers by payload id, as the loaders registered them. */
    public static final Map<Identifier, Consumer<CustomPacketPayload>> RECEIVERS = new HashMap<>();
    private final ServerGamePacketListenerImpl server;

    public ClientPacketListener(ServerGamePacketListenerImpl server) {
        this.server = server;
        server.client = this;
    }

    public void send(CustomPacketPayload payload) {
        server.handle(payload);
    }

    public void handle(CustomPacketPayload payload) {
        Consumer<CustomPacketPayload> receiver = RECEIVERS.get(payload.type().id());
        if (receiver != null) receiver.accept(payload);
    }

    public void disconnect() {
        server.client = null;
    }
}
