/*
 * Sends a custom payload to the server only after ClientVars.handshake is set; before that, each
 * payload is silently dropped.
 */
package net.cyrirex.inspectanimations.client;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;

public class PayloadHelper {

    public static void sendPayload(CustomPacketPayload payload) {
        if(!ClientVars.handshake) return;
        ClientPacketDistributor.sendToServer(payload);
    }
}
