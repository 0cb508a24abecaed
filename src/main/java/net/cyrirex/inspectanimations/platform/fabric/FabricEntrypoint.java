/*
 * Sets up the server side: two player game rules, both payload types in each direction, a relay
 * for animation packets and a handshake on join. A client's AnimationPayload is rebroadcast to the
 * other players near it, but only while send_inspections is on in the sender's level and only when
 * the payload names the sender's own entity. Each joining player gets a handshake that mirrors the
 * overworld's send_inspections value.
 */
package net.cyrirex.inspectanimations.platform.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRuleCategory;
import net.cyrirex.inspectanimations.InspectAnimations;
import net.cyrirex.inspectanimations.payload.AnimationPayload;
import net.cyrirex.inspectanimations.payload.HandshakePayload;

public class FabricEntrypoint implements ModInitializer {
    /**
     * Relay radius in blocks, default 100, passed straight to PlayerLookup.around.
     */
    public static final GameRule<Integer> INSPECT_RADIUS = GameRuleBuilder
            .forInteger(100)
            .category(GameRuleCategory.PLAYER)
            .buildAndRegister(InspectAnimations.id("inspect_radius"));

    /**
     * Registered under the id send_inspections, default true; it gates the relay and sets the
     * joining handshake.
     */
    public static final GameRule<Boolean> FORWARD_INSPECT = GameRuleBuilder
            .forBoolean(true)
            .category(GameRuleCategory.PLAYER)
            .buildAndRegister(InspectAnimations.id("send_inspections"));

    @Override
    public void onInitialize() {
        InspectAnimations.onInitialize();
        // A codec must be registered per direction before a payload can travel that way;
        // AnimationPayload goes client to server and is then sent on to other clients.
        PayloadTypeRegistry.serverboundPlay().register(AnimationPayload.TYPE, AnimationPayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(AnimationPayload.TYPE, AnimationPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(HandshakePayload.TYPE, HandshakePayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(HandshakePayload.TYPE, HandshakePayload.CODEC);
        ServerPlayNetworking.registerGlobalReceiver(AnimationPayload.TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            // Read from the sender's current level on every packet, so a rule change takes effect
            // without a rejoin.
            boolean forward = player.level().getGameRules().get(FORWARD_INSPECT);
            if (!forward) return;
            // Only relay animations a player sends for itself
            if (payload.entityId() != player.getId()) return;
            // With the default 100, every player within 100 blocks of the sender's position is a
            // candidate; the sender itself is filtered out so it is not sent its own packet.
            PlayerLookup.around(player.level(), player.position(), player.level().getGameRules().get(INSPECT_RADIUS))
                    .stream()
                    .filter(serverPlayer -> serverPlayer != player)
                    .forEach(serverPlayer -> {
                        ServerPlayNetworking.send(serverPlayer, payload);
                    });
        });
        ServerPlayConnectionEvents.JOIN.register((listener, sender, server) -> {
            // Uses the overworld's rules regardless of where the player joins; sends
            // HandshakePayload.DEFAULT when forwarding is on, otherwise an explicit false
            // handshake.
            ServerPlayNetworking.send(listener.player, server.overworld().getGameRules().get(FORWARD_INSPECT) ? HandshakePayload.DEFAULT : new HandshakePayload(false));
        });
    }
}
