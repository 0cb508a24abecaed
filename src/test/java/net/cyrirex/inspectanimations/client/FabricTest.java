/*
 * Tests the Fabric entry points in a session loaded with FabricHost. It covers game rule and key
 * registration, the server relaying AnimationPayload to nearby players, the handshake made on
 * joining, and cancelling an inspection from the attack and use callbacks. The relay tests read
 * what each ServerPlayer's connection recorded as sent. Each test that turns FORWARD_INSPECT off
 * turns it back on before it ends, so later tests see the default.
 */
package net.cyrirex.inspectanimations.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.cyrirex.inspectanimations.Animation;
import net.cyrirex.inspectanimations.payload.AnimationPayload;
import net.cyrirex.inspectanimations.platform.fabric.FabricEntrypoint;
import net.cyrirex.standin.FabricHost;
import net.fabricmc.fabric.api.event.client.player.ClientPreAttackCallback;
import net.fabricmc.fabric.api.event.player.ItemEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.gamerules.GameRules;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FabricTest extends SessionTest {
    /**
     * The overworld's rules. Changing FORWARD_INSPECT here changes whether the server relays, as
     * the tests below show.
     */
    final GameRules rules = host.server.overworld().getGameRules();

    @BeforeAll
    static void start() throws Exception {
        load(new FabricHost());
    }

    @Test
    void loadRegistersGameRulesAndKeys() {
        // Both rules must be registered under the mod's namespace with these ids, with forwarding
        // on and a radius of 100 by default.
        assertEquals(FabricEntrypoint.FORWARD_INSPECT, BuiltInRegistries.GAME_RULE.getValue(Identifier.parse("inspectanimations:send_inspections")));
        assertEquals(FabricEntrypoint.INSPECT_RADIUS, BuiltInRegistries.GAME_RULE.getValue(Identifier.parse("inspectanimations:inspect_radius")));
        assertEquals(true, rules.get(FabricEntrypoint.FORWARD_INSPECT));
        assertEquals(100, rules.get(FabricEntrypoint.INSPECT_RADIUS));
        // KeyMapping.REGISTERED must hold exactly eight mappings, and the mod's category must be
        // the first category registered.
        assertEquals(8, KeyMapping.REGISTERED.size());
        assertEquals("key.category.inspectanimations.inspect_category", KeyMapping.Category.REGISTERED.get(0).translationKey());
    }

    @Test
    void relaysOwnAnimationWithinRadiusUnlessTheRuleIsOffOrItNamesAnotherEntity() {
        // A third player, built away from the sender, that must receive nothing from the relay.
        ServerPlayer far = new ServerPlayer(host.server.overworld(), 3, 0, 64, 150);
        press("inspect");
        // The payload goes to the other player only: entity id 1, TURN's id, then 600 and 6. The
        // sender itself gets nothing back.
        assertEquals(List.of(new AnimationPayload(1, Animation.TURN.getId(), 600, 6)), host.other.connection.sent);
        assertTrue(far.connection.sent.isEmpty() && host.self.connection.sent.isEmpty());
        // A payload naming entity 2 instead of its sender is dropped. A press while forwarding is
        // off also sends nothing. The other player therefore still holds only the first press's
        // payload.
        client.getConnection().send(new AnimationPayload(2, Animation.TURN.getId(), 600, 6));
        rules.set(FabricEntrypoint.FORWARD_INSPECT, false);
        press("inspect");
        rules.set(FabricEntrypoint.FORWARD_INSPECT, true);
        assertEquals(1, host.other.connection.sent.size());
    }

    @Test
    void handshakeOnJoinGatesSendingAndIsClearedOnDisconnect() {
        // The handshake is set once the session has joined, and logout clears it.
        assertTrue(ClientVars.handshake);
        host.logout();
        assertFalse(ClientVars.handshake);
        // The rule is off only while joining. Since nothing is sent after the later press, it is
        // the join-time handshake, not the rule at press time, that decides sending.
        rules.set(FabricEntrypoint.FORWARD_INSPECT, false);
        join();
        rules.set(FabricEntrypoint.FORWARD_INSPECT, true);
        press("inspect");
        assertTrue(host.other.connection.sent.isEmpty());
    }

    @Test
    void attackAndUseCallbacksCancelOnlyWhileTheirFlagsAreSet() {
        press("inspect");
        // With cancelOnAttack off, the callback leaves the inspection running. With it on, the
        // callback returns false and ends the inspection.
        InspectConfig.cancelOnAttack = false;
        ClientPreAttackCallback.EVENT.invoker().onClientPlayerPreAttack(client, client.player, 1);
        assertTrue(ClientVars.isInspecting);
        InspectConfig.cancelOnAttack = true;
        assertFalse(ClientPreAttackCallback.EVENT.invoker().onClientPlayerPreAttack(client, client.player, 1));
        assertFalse(ClientVars.isInspecting);

        press("inspect");
        // USE with cancelOnUse off keeps inspecting, and USE_ON with it on resets the animation to
        // NONE, so both use events are checked.
        InspectConfig.cancelOnUse = false;
        ItemEvents.USE.invoker().use(client.level, client.player, InteractionHand.MAIN_HAND);
        assertTrue(ClientVars.isInspecting);
        InspectConfig.cancelOnUse = true;
        ItemEvents.USE_ON.invoker().useOn(new UseOnContext(client.player));
        assertEquals(Animation.NONE, state(client.player).inspectanimations$getAnimation());
    }

    @Test
    void relayedAnimationReachesTheRemotePlayer() {
        // The server sends to host.self, the client's own player, a payload that names entity 2.
        // The client must apply it to that RemotePlayer.
        ServerPlayNetworking.send(host.self, new AnimationPayload(2, Animation.FLIP.getId(), 600, 1));
        assertEquals(Animation.FLIP, state((RemotePlayer) client.level.getEntity(2)).inspectanimations$getAnimation());
    }
}
