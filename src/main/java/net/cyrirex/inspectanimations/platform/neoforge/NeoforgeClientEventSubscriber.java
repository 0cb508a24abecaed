/*
 * Client-side NeoForge hooks that connect game events to AnimationHelper. At setup it runs the
 * client initializer, registers client handlers for both payloads, and registers eight key
 * mappings under one category. Each client tick hands all mappings to
 * AnimationHelper.handleKeybinds, each rendered frame updates delta time and local animations, and
 * attack, use and block-click events can cancel the local animation depending on InspectConfig.
 * The handshake flag is set from the server's handshake payload and cleared when logging out.
 */
package net.cyrirex.inspectanimations.platform.neoforge;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderFrameEvent;
import net.neoforged.neoforge.client.network.event.RegisterClientPayloadHandlersEvent;
import net.neoforged.neoforge.common.util.Lazy;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.cyrirex.inspectanimations.InspectAnimations;
import net.cyrirex.inspectanimations.client.AnimationHelper;
import net.cyrirex.inspectanimations.client.ClientVars;
import net.cyrirex.inspectanimations.client.InspectConfig;
import net.cyrirex.inspectanimations.payload.AnimationPayload;
import net.cyrirex.inspectanimations.payload.HandshakePayload;

@EventBusSubscriber(modid = InspectAnimations.MOD_ID, value = Dist.CLIENT)
public class NeoforgeClientEventSubscriber {
    @SubscribeEvent public static void onClientSetup(FMLClientSetupEvent event) {
        InspectAnimations.onInitializeClient();
    }

    /**
     * Runs for an AnimationPayload arriving from the server and passes the receiving player's
     * level so the entity id can be looked up there.
     */
    public static void handleAnimationPayloadClient(AnimationPayload data, IPayloadContext context) {
        AnimationHelper.clientReceiveAnimation(
                context.player().level(),
                data.entityId(),
                data.animation(),
                data.duration(),
                data.loops());
    }

    /**
     * Stores whether the current server relays inspections; this and the logout hook are the only
     * places here that change the flag.
     */
    public static void handleHandshakePayloadClient(HandshakePayload data, IPayloadContext context) {
        AnimationHelper.setHandshake(data.forwardsInspections());
    }

    @SubscribeEvent
    public static void register(RegisterClientPayloadHandlersEvent event) {
        event.register(AnimationPayload.TYPE, NeoforgeClientEventSubscriber::handleAnimationPayloadClient);
        event.register(HandshakePayload.TYPE, NeoforgeClientEventSubscriber::handleHandshakePayloadClient);
    }

    public static final KeyMapping.Category CATEGORY = new KeyMapping.Category(InspectAnimations.id("inspect_category"));
    /**
     * Lazy.of caches the mapping, so the instance registered below is the same one passed to
     * handleKeybinds every tick.
     */
    public static final Lazy<KeyMapping> inspectKey = Lazy.of(() -> new KeyMapping("key.inspectanimations.inspect",
            ClientVars.KEYBOARD, ClientVars.KEY_R, CATEGORY));
    /**
     * Modifier key, bound to shift by default; the inspect key uses R.
     */
    public static final Lazy<KeyMapping> modKey = Lazy.of(() -> new KeyMapping("key.inspectanimations.mod",
            ClientVars.KEYBOARD, ClientVars.KEY_SHIFT, CATEGORY));
    /**
     * This and the mappings below have no default key and do nothing until the user binds them.
     */
    public static final Lazy<KeyMapping> configKey = Lazy.of(() -> new KeyMapping("key.inspectanimations.config",
            ClientVars.KEYBOARD, ClientVars.KEY_UNKNOWN, CATEGORY));
    public static final Lazy<KeyMapping> turnKey = Lazy.of(() -> new KeyMapping("key.inspectanimations.play_turn",
            ClientVars.KEYBOARD, ClientVars.KEY_UNKNOWN, CATEGORY));
    public static final Lazy<KeyMapping> tossKey = Lazy.of(() -> new KeyMapping("key.inspectanimations.play_toss",
            ClientVars.KEYBOARD, ClientVars.KEY_UNKNOWN, CATEGORY));
    public static final Lazy<KeyMapping> flipKey = Lazy.of(() -> new KeyMapping("key.inspectanimations.play_flip",
            ClientVars.KEYBOARD, ClientVars.KEY_UNKNOWN, CATEGORY));
    public static final Lazy<KeyMapping> flourishKey = Lazy.of(() -> new KeyMapping("key.inspectanimations.play_flourish",
            ClientVars.KEYBOARD, ClientVars.KEY_UNKNOWN, CATEGORY));
    public static final Lazy<KeyMapping> randomKey = Lazy.of(() -> new KeyMapping("key.inspectanimations.play_random",
            ClientVars.KEYBOARD, ClientVars.KEY_UNKNOWN, CATEGORY));

    @SubscribeEvent
    public static void registerBindings(RegisterKeyMappingsEvent event) {
        // The category is registered before the mappings that refer to it.
        event.registerCategory(CATEGORY);
        event.register(inspectKey.get());
        event.register(modKey.get());
        event.register(configKey.get());
        event.register(turnKey.get());
        event.register(tossKey.get());
        event.register(flipKey.get());
        event.register(flourishKey.get());
        event.register(randomKey.get());
    }

    /**
     * Post phase, so key handling runs after the tick's own processing.
     */
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        AnimationHelper.handleKeybinds(
                Minecraft.getInstance(),
                inspectKey.get(),
                modKey.get(),
                configKey.get(),
                turnKey.get(),
                tossKey.get(),
                flipKey.get(),
                flourishKey.get(),
                randomKey.get());
    }

    /**
     * Each of these hooks is gated by its own config flag, so turning cancelOnAttack or
     * cancelOnUse off leaves the animation running through that action.
     */
    @SubscribeEvent public static void attackEntity(AttackEntityEvent event) {
        if (InspectConfig.cancelOnAttack) AnimationHelper.cancelAnimation(event.getEntity());
    }
    @SubscribeEvent public static void useItem(LivingEntityUseItemEvent event) {
        if (InspectConfig.cancelOnUse) AnimationHelper.cancelAnimation(event.getEntity());
    }
    /**
     * Same name as the item-use hook; the bus tells these overloads apart by their event parameter
     * type.
     */
    @SubscribeEvent public static void useItem(PlayerInteractEvent.RightClickBlock event) {
        if (InspectConfig.cancelOnUse) AnimationHelper.cancelAnimation(event.getEntity());
    }
    /**
     * Left-clicking a block counts as an attack here, so it follows cancelOnAttack rather than
     * cancelOnUse.
     */
    @SubscribeEvent public static void useItem(PlayerInteractEvent.LeftClickBlock event) {
        if (InspectConfig.cancelOnAttack) AnimationHelper.cancelAnimation(event.getEntity());
    }
    @SubscribeEvent public static void renderFrame(RenderFrameEvent.Post event) {
        // Delta time is worked out before local animations advance, so they use the current
        // frame's value.
        AnimationHelper.calculateDeltaTime();
        AnimationHelper.handleLocalAnimations();
    }
    @SubscribeEvent public static void leaveServer(ClientPlayerNetworkEvent.LoggingOut event) {
        // Clears the flag so a later server that never sends a handshake is treated as not
        // relaying.
        AnimationHelper.setHandshake(false);
    }
}
