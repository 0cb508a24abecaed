/*
 * Server-to-client message holding a single flag that tells the client whether the server will
 * relay inspect animations. The server sends it at login and the client stores the flag through
 * AnimationHelper.setHandshake.
 */
package net.cyrirex.inspectanimations.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.cyrirex.inspectanimations.InspectAnimations;

@SuppressWarnings("null")
public record HandshakePayload(
        boolean forwardsInspections
) implements CustomPacketPayload {
    public static final Identifier HANDSHAKE_ID = InspectAnimations.id("handshake_payload");
    public static final CustomPacketPayload.Type<HandshakePayload> TYPE = new CustomPacketPayload.Type<>(HANDSHAKE_ID);
    /**
     * Encodes only the boolean, so the packet body is a single byte.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, HandshakePayload> CODEC = StreamCodec.composite(
        ByteBufCodecs.BOOL, HandshakePayload::forwardsInspections,
        HandshakePayload::new
    );
    /**
     * Shared instance sent when the send_inspections rule is on; the off case builds a new payload
     * instead.
     */
    public static final HandshakePayload DEFAULT = new HandshakePayload(true);

    @Override public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
