/*
 * Carries one inspect-animation event for an entity as four ints, encoded and decoded by a single
 * StreamCodec. The same payload is sent by a client, relayed by the server to nearby players, and
 * applied on each receiving client.
 */
package net.cyrirex.inspectanimations.payload;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.cyrirex.inspectanimations.InspectAnimations;

@SuppressWarnings("null")
public record AnimationPayload(
        int entityId,
        int animation,
        int duration,
        int loops
) implements CustomPacketPayload {
    public static final Identifier ANIMATION_PAYLOAD_ID = InspectAnimations.id("animation_payload");
    public static final CustomPacketPayload.Type<AnimationPayload> TYPE = new CustomPacketPayload.Type<>(ANIMATION_PAYLOAD_ID);
    /**
     * Writes entityId, animation, duration and loops in that order; the pairs must stay in
     * record-component order because the decoded ints are passed straight to the constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, AnimationPayload> CODEC = StreamCodec.composite(
        ByteBufCodecs.INT, AnimationPayload::entityId,
        ByteBufCodecs.INT, AnimationPayload::animation,
        ByteBufCodecs.INT, AnimationPayload::duration,
        ByteBufCodecs.INT, AnimationPayload::loops,
        AnimationPayload::new
    );
    @Override public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
