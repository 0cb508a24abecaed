/*
 * Tests the NeoForge entry points in a session loaded with NeoForgeHost. It covers game rule and
 * key registration and client startup, the server relaying AnimationPayload, the handshake made on
 * joining, and cancelling from attack and use events posted on the NeoForge bus. It also plays a
 * relayed animation on a remote player as frames render. Each test that turns FORWARD_INSPECT off
 * turns it back on before it ends.
 */
package net.cyrirex.inspectanimations.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.cyrirex.inspectanimations.Animation;
import net.cyrirex.inspectanimations.payload.AnimationPayload;
import net.cyrirex.inspectanimations.platform.neoforge.NeoforgeClientEventSubscriber;
import net.cyrirex.standin.NeoForgeHost;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.level.gamerules.GameRuleType;
import net.minecraft.world.level.gamerules.GameRules;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static net.cyrirex.inspectanimations.platform.neoforge.NeoforgeEntrypoint.FORWARD_INSPECT;
import static net.cyrirex.inspectanimations.platform.neoforge.NeoforgeEntrypoint.INSPECT_RADIUS;

class NeoForgeTest extends SessionTest {
    /**
     * The overworld's rules, read and changed through the rule holders' get().
     */
    final GameRules rules = host.server.overworld().getGameRules();

    @BeforeAll
    static void start() throws Exception {
        load(new NeoForgeHost());
    }

    @Test
    void loadRegistersGameRulesAndStartsTheClient() {
        // Forwarding defaults to on and the radius to 100, and the radius is registered as an
        // integer rule.
        assertEquals(true, rules.get(FORWARD_INSPECT.get()));
        assertEquals(100, rules.get(INSPECT_RADIUS.get()));
        assertEquals(GameRuleType.INT, INSPECT_RADIUS.get().gameRuleType());
        // Client startup copies defaultAnimation into the selection and pre-caches the swords tag
        // under its id without #, as the same object as ItemTags.SWORDS.
        assertEquals(InspectConfig.defaultAnimation, ClientVars.selectedAnimation);
        assertSame(ItemTags.SWORDS, ClientVars.cachedTags.get("minecraft:swords"));
        // All eight mappings share the one category the subscriber declares, and it is the only
        // category registered.
        assertEquals(8, KeyMapping.REGISTERED.size());
        assertTrue(KeyMapping.REGISTERED.stream().allMatch(key -> key.getCategory() == NeoforgeClientEventSubscriber.CATEGORY));
        assertEquals(List.of(NeoforgeClientEventSubscriber.CATEGORY), KeyMapping.Category.REGISTERED);
    }

    @Test
    void relaysOwnAnimationToOtherPlayersWithinRadius() {
        // A third player, built away from the sender, that must receive nothing.
        ServerPlayer far = new ServerPlayer(host.server.overworld(), 3, 0, 64, 150);
        press("inspect");
        // Only the other player gets the payload: entity id 1, TURN's id, then 600 and 6. The
        // sender gets nothing back.
        assertEquals(List.of(new AnimationPayload(1, Animation.TURN.getId(), 600, 6)), host.other.connection.sent);
        assertTrue(far.connection.sent.isEmpty());
        assertTrue(host.self.connection.sent.isEmpty());
    }

    @Test
    void dropsPayloadsForOtherEntitiesAndEverythingWhileTheRuleIsOff() {
        // A payload naming entity 2 instead of its sender is not relayed, and a press while
        // forwarding is off sends nothing, so the other player's list stays empty.
        client.getConnection().send(new AnimationPayload(2, Animation.TURN.getId(), 600, 6));
        rules.set(FORWARD_INSPECT.get(), false);
        press("inspect");
        rules.set(FORWARD_INSPECT.get(), true);
        assertTrue(host.other.connection.sent.isEmpty());
    }

    @Test
    void handshakeGatesSendingAndIsClearedOnLogout() {
        // After rejoining with forwarding off, the press still plays TURN locally. Only the
        // sending is held back.
        assertTrue(ClientVars.handshake);
        host.logout();
        assertFalse(ClientVars.handshake);
        rules.set(FORWARD_INSPECT.get(), false);
        join();
        rules.set(FORWARD_INSPECT.get(), true);
        press("inspect");
        assertEquals(Animation.TURN, state(client.player).inspectanimations$getAnimation());
        assertTrue(host.other.connection.sent.isEmpty());
    }

    @Test
    void attackAndUseCancelOnlyWhileTheirFlagsAreSet() {
        press("inspect");
        // Each event cancels only while its flag is on, and the flags are switched between posts
        // of the same event.
        InspectConfig.cancelOnAttack = false;
        NeoForge.EVENT_BUS.post(new AttackEntityEvent(client.player, client.level.getEntity(2)));
        assertEquals(Animation.TURN, state(client.player).inspectanimations$getAnimation());
        InspectConfig.cancelOnAttack = true;
        NeoForge.EVENT_BUS.post(new AttackEntityEvent(client.player, client.level.getEntity(2)));
        assertEquals(Animation.NONE, state(client.player).inspectanimations$getAnimation());

        press("inspect");
        InspectConfig.cancelOnUse = false;
        NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent(client.player));
        assertTrue(ClientVars.isInspecting);
        InspectConfig.cancelOnUse = true;
        NeoForge.EVENT_BUS.post(new LivingEntityUseItemEvent(client.player));
        assertFalse(ClientVars.isInspecting);
        // The other player's list reads TURN start, attack cancel, TURN start, use cancel. Index 3
        // is therefore the cancel from the use event, sent as NONE with 0 and 0.
        assertEquals(new AnimationPayload(1, Animation.NONE.getId(), 0, 0), host.other.connection.sent.get(3));
    }

    @Test
    void relayedAnimationPlaysOnTheRemotePlayerAsHeIsRendered() {
        RemotePlayer remote = (RemotePlayer) client.level.getEntity(2);
        // Duration 10 and 1 are sent to the client's own player for remote entity 2, which starts
        // TOSS on it.
        PacketDistributor.sendToPlayer(host.self, new AnimationPayload(2, Animation.TOSS.getId(), 10, 1));
        assertEquals(Animation.TOSS, state(remote).inspectanimations$getAnimation());
        // With deltaTime equal to the duration of 10, three renders leave loops at 1 and a fourth
        // ends the animation, so a remote player's animation advances as it is rendered.
        ClientVars.deltaTime = 10;
        for (int frame = 0; frame < 3; frame++) host.render(remote);
        assertEquals(1, state(remote).inspectanimations$getLoops());
        host.render(remote);
        assertEquals(Animation.NONE, state(remote).inspectanimations$getAnimation());
    }
}
