/*
 * Wires the client half of the inspect animations into Fabric: nine key mappings in one category
 * are registered as the class loads, and onInitializeClient then hooks item use, pre-attack,
 * frame-render, client-tick and networking events into AnimationHelper. Animation packets from the
 * server are replayed against the client's current level. Each rendered frame updates delta time
 * and then advances local animations, while each tick polls all nine keys. Handshake state comes
 * from the server's handshake packet and is reset to false on disconnect.
 */
package net.cyrirex.inspectanimations.platform.fabric;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.event.client.player.ClientPreAttackCallback;
import net.fabricmc.fabric.api.event.player.ItemEvents;
import net.minecraft.client.KeyMapping;
import net.cyrirex.inspectanimations.InspectAnimations;
import net.cyrirex.inspectanimations.client.AnimationHelper;
import net.cyrirex.inspectanimations.client.ClientVars;
import net.cyrirex.inspectanimations.client.InspectConfig;
import net.cyrirex.inspectanimations.payload.AnimationPayload;
import net.cyrirex.inspectanimations.payload.HandshakePayload;

public class FabricClientEntrypoint implements ClientModInitializer {
    /**
     * Shared by every mapping below, so they are all listed together under this one category id in
     * the controls screen.
     */
    static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(InspectAnimations.id("inspect_category"));
    /**
     * These are static initialisers, so all mappings are registered when the class loads, before
     * onInitializeClient runs; inspect defaults to R.
     */
    static final KeyMapping inspectKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.inspectanimations.inspect",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_R,
            CATEGORY
    ));
    static final KeyMapping modKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.inspectanimations.mod",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_LSHIFT,
            CATEGORY
    ));
    /**
     * This and the remaining mappings default to InputConstants.UNKNOWN, so they stay unbound and
     * do nothing until the player assigns a key.
     */
    static final KeyMapping configKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
        "key.inspectanimations.config",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    ));
    static final KeyMapping turnKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.inspectanimations.play_turn",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    ));
    static final KeyMapping tossKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.inspectanimations.play_toss",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    ));
    static final KeyMapping flipKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.inspectanimations.play_flip",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    ));
    static final KeyMapping flourishKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.inspectanimations.play_flourish",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    ));
    static final KeyMapping randomKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
            "key.inspectanimations.play_random",
            InputConstants.Type.KEYSYM,
            InputConstants.UNKNOWN.getValue(),
            CATEGORY
    ));
    @Override
    public void onInitializeClient() {
        // Shared client setup runs before any Fabric handler below is registered.
        InspectAnimations.onInitializeClient();
        // Returning null does not take over the use, so vanilla handling still runs; this handler
        // only stops any running animation, while cancelOnUse is set.
        ItemEvents.USE_ON.register(ctx -> {
            if (InspectConfig.cancelOnUse) AnimationHelper.cancelAnimation(ctx.getPlayer());
            return null;
        });
        ItemEvents.USE.register((level, player, hand) -> {
            if (InspectConfig.cancelOnUse) AnimationHelper.cancelAnimation(player);
            return null;
        });
        // Attacking cancels an inspection in progress while cancelOnAttack is set. Returning false
        // never blocks the attack itself.
        ClientPreAttackCallback.EVENT.register((client, player, clickCount) -> {
            // Unlike the use handlers, this one also checks ClientVars.isInspecting, so
            // cancelAnimation runs only while an inspection is in progress.
            if (InspectConfig.cancelOnAttack && ClientVars.isInspecting) {
                AnimationHelper.cancelAnimation(player);
            }
            return false;
        });
        ClientPlayNetworking.registerGlobalReceiver(AnimationPayload.TYPE, (payload, context) -> {
            // The payload's fields pass through unchanged; the entity id is resolved against the
            // level the client currently has loaded.
            AnimationHelper.clientReceiveAnimation(context.client().level, payload.entityId(), payload.animation(), payload.duration(), payload.loops());
        });

        LevelRenderEvents.END_MAIN.register(level -> {
            // Delta time is refreshed first so handleLocalAnimations advances by this frame's
            // elapsed time; running at END_MAIN ties animation to frame rate rather than to game
            // ticks.
            AnimationHelper.calculateDeltaTime();
            AnimationHelper.handleLocalAnimations();
        });
        ClientTickEvents.END_CLIENT_TICK.register(minecraft -> {
            // Key presses are polled once per client tick, with all nine mappings handed over in a
            // fixed order that handleKeybinds relies on positionally.
            AnimationHelper.handleKeybinds(minecraft, inspectKey, modKey, configKey, turnKey, tossKey, flipKey, flourishKey, randomKey);
        });

        ClientPlayNetworking.registerGlobalReceiver(HandshakePayload.TYPE, (payload, context) -> {
            // Records whether this server relays inspections, taken from the handshake's
            // forwardsInspections flag.
            AnimationHelper.setHandshake(payload.forwardsInspections());
        });
        ClientPlayConnectionEvents.DISCONNECT.register((listener, mc) -> {
            // Cleared on leaving so a later server that sends no handshake starts from false.
            AnimationHelper.setHandshake(false);
        });
    }
}
