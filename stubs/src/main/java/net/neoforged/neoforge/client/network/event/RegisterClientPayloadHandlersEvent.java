// Stand-in for NeoForge's RegisterClientPayloadHandlersEvent (the loader can't be had here): client handlers, called with the local player.
package net.neoforged.neoforge.client.network.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class RegisterClientPayloadHandlersEvent extends Event implements IModBusEvent {
    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, IPayloadHandler<T> handler) {
        ClientPacketListener.RECEIVERS.put(type.id(), payload -> handler.handle((T) payload, () -> Minecraft.getInstance().player));
    }
}
