/*
 * Client-side driver of the inspect animations, with all shared state kept in ClientVars statics
 * and in IAnimationState fields on the player entities. handleKeybinds turns key presses into
 * sendAnimation calls. Each call marks the local player as inspecting, sends an AnimationPayload
 * and writes the same animation, duration and loop limit into the local player.
 * clientReceiveAnimation applies incoming payloads to other players. Each frame,
 * calculateDeltaTime should run before handleLocalAnimations, which cancels the animation on an
 * item change and advances playtime through tickAnimations by that delta.
 */
package net.cyrirex.inspectanimations.client;

import java.util.HashSet;

import net.minecraft.IdentifierException;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.cyrirex.inspectanimations.Animation;
import net.cyrirex.inspectanimations.InspectAnimations;
import net.cyrirex.inspectanimations.iface.IAnimationState;
import net.cyrirex.inspectanimations.payload.AnimationPayload;

public class AnimationHelper {
    public static void setHandshake(boolean newHandshake) {
        ClientVars.handshake = newHandshake;
    }

    /**
     * True when the inspect key was down without the modifier at the end of the previous
     * handleKeybinds call; it keeps a held key from restarting the animation.
     */
    static boolean isHoldingInspect = false;

    public static void handleKeybinds(Minecraft client, KeyMapping inspect, KeyMapping mod, KeyMapping config, KeyMapping turn, KeyMapping toss, KeyMapping flip, KeyMapping flourish, KeyMapping random) {
        if (client.player == null) return;

        // With the modifier held, each click cycles the selection and cancels a running
        // inspection, so the new choice shows on the next plain press.
        while (inspect.consumeClick()) {

            if (mod.isDown()) {
                ClientVars.selectedAnimation = Animations.cycle(ClientVars.selectedAnimation);
                client.player.sendOverlayMessage(Component.translatable("text.inspectanimations.switch_animation").append(Component.literal(" ")).append(Component.translatable(ClientVars.selectedAnimation.getTranslationKey())));

                if (ClientVars.isInspecting) {
                    cancelAnimation(client.player);
                }

            } else {
                // Breaking leaves any remaining clicks unconsumed for this call, and nothing is
                // sent while the key is still held from before.
                if (isHoldingInspect) {
                    break;
                }

                ItemStack itemStack = client.player.getItemInHand(InteractionHand.MAIN_HAND);
                if (itemStack.isEmpty()){
                    break;
                }

                ClientVars.lastHeldItem = itemStack;

                sendAnimation(client.player);
            }
        }

        // The flag is recorded only after the click loop, so the first click of a press still
        // plays and later clicks during the same hold are skipped.
        if (inspect.isDown() && !mod.isDown()) {
            isHoldingInspect = true;
        } else {
            isHoldingInspect = false;
        }

        while (config.consumeClick()) {
            // Opening the screen is queued on the client's task queue; the currently shown screen
            // is passed to InspectConfig.get.
            Minecraft.getInstance().execute(() -> {
                Minecraft.getInstance().gui.setScreen(InspectConfig.get(Minecraft.getInstance().gui.screen()));
            });
        }

        // The direct play keys skip the block and custom-item selection and leave
        // selectedAnimation unchanged.
        while (turn.consumeClick()) {
            sendAnimation(client.player, Animation.TURN);
        }
        while (toss.consumeClick()) {
            sendAnimation(client.player, Animation.TOSS);
        }
        while (flip.consumeClick()) {
            sendAnimation(client.player, Animation.FLIP);
        }
        while (flourish.consumeClick()) {
            sendAnimation(client.player, Animation.FLOURISH);
        }
        while (random.consumeClick()) {
            sendAnimation(client.player, Animation.RANDOM);
        }
    }

    public static void handleLocalAnimations() {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null) return;
        if (!ClientVars.isInspecting || ((IAnimationState) player).inspectanimations$getAnimation() == Animation.NONE) return;

        // Switching or emptying the held item cancels the running animation
        ItemStack itemStack = player.getItemInHand(InteractionHand.MAIN_HAND);
        // The comparison is by reference, so any different ItemStack instance in the main hand
        // counts as a switch, even one of the same item.
        if (itemStack != ClientVars.lastHeldItem || itemStack.isEmpty()){
            ClientVars.lastHeldItem = itemStack;
            cancelAnimation(player);
            return;
        }

        tickAnimations(player);

        // The animation ends once the completed-cycle count exceeds maxLoops, so maxLoops + 1
        // cycles play; TURN with 6 plays 7 cycles.
        if (((IAnimationState)player).inspectanimations$getLoops() > ((IAnimationState) player).inspectanimations$getMaxLoops()) {
            resetPlayerAnimationState(player);
        }
    }

    /**
     * The first call has no previous timestamp and uses 1 ms. Later gaps are capped at maxDelta,
     * so a 300 ms stall with a cap of 50 advances playtime by only 50.
     */
    public static void calculateDeltaTime() {
        long time = System.currentTimeMillis();
        if (ClientVars.lastTime == 0L) {
            ClientVars.lastTime = time;
            ClientVars.deltaTime = 1L;
        } else {
            ClientVars.deltaTime = Math.min(time - ClientVars.lastTime, InspectConfig.maxDelta);
            ClientVars.lastTime = time;
        }
    }

    /**
     * Nothing is sent with an empty hand or while the item is being used. The block override
     * writes into selectedAnimation, so the choice persists for later items unless a custom item
     * mapping replaces it.
     */
    static void sendAnimation(LocalPlayer player) {
        ItemStack itemStack = player.getItemInHand(InteractionHand.MAIN_HAND);
        if (itemStack.isEmpty() || player.isUsingItem()) return;

        if (InspectConfig.doCustomBlockAnimation && itemStack.getItem() instanceof BlockItem) {
            ClientVars.selectedAnimation = InspectConfig.customBlockAnimation;
        } else {
            checkCustomItemAnimation(itemStack);
        }
        sendAnimation(player, ClientVars.selectedAnimation);
    }

    /**
     * The loop limits sent here yield TURN 7 cycles, TOSS 2, FLIP flipLoops and FLOURISH 2 ×
     * flourishLoops, counted by handleLocalAnimations' greater-than check. The same values go into
     * the payload and into the local state, so both sides play alike. Any other value, including
     * NONE, does nothing and leaves isInspecting unchanged.
     */
    static void sendAnimation(LocalPlayer player, Animation animation) {
        // The play keys come here directly, so the stack is stored here too; otherwise the next
        // frame would take it for a switched item and cancel.
        ClientVars.lastHeldItem = player.getItemInHand(InteractionHand.MAIN_HAND);
        switch (animation) {
            case TURN -> {
                ClientVars.isInspecting = true;
                PayloadHelper.sendPayload(new AnimationPayload(player.getId(), Animation.TURN.getId(), InspectConfig.turnDuration, 6));
                setPlayerAnimationState(player, Animation.TURN, InspectConfig.turnDuration, 6);
            }
            case FLIP -> {
                ClientVars.isInspecting = true;
                PayloadHelper.sendPayload(new AnimationPayload(player.getId(), Animation.FLIP.getId(), InspectConfig.flipDuration, InspectConfig.flipLoops - 1));
                setPlayerAnimationState(player, Animation.FLIP, InspectConfig.flipDuration, InspectConfig.flipLoops - 1);
            }
            case TOSS -> {
                ClientVars.isInspecting = true;
                PayloadHelper.sendPayload(new AnimationPayload(player.getId(), Animation.TOSS.getId(), InspectConfig.tossDuration, 1));
                setPlayerAnimationState(player, Animation.TOSS, InspectConfig.tossDuration, 1);
            }
            case FLOURISH -> {
                ClientVars.isInspecting = true;
                PayloadHelper.sendPayload(new AnimationPayload(player.getId(), Animation.FLOURISH.getId(), InspectConfig.flourishDuration, InspectConfig.flourishLoops * 2 - 1));
                setPlayerAnimationState(player, Animation.FLOURISH, InspectConfig.flourishDuration, InspectConfig.flourishLoops * 2 - 1);
            }
            case RANDOM -> {
                // nextInt's upper bound is exclusive, so every index of Animation.animations can
                // be drawn; the chosen value is dispatched again through this switch.
                sendAnimation(player, Animation.animations.get(player.getRandom().nextInt(0, Animation.animations.size())));
            }
            default -> {
            }
        }
    }

    /**
     * Payloads for a non-client level, or for ids that do not resolve to a player in it, are
     * ignored.
     */
    public static void clientReceiveAnimation(Level world, int entityId, int animationId, int duration, int maxLoops) {
        if (world instanceof ClientLevel clientLevel) {
            if (clientLevel.getEntity(entityId) instanceof AbstractClientPlayer player) {
                setPlayerAnimationState(player, Animation.getById(animationId), duration, maxLoops);
            }
        }
    }

    /**
     * Only the local player is cancelled here, and only while inspecting. Local state is cleared
     * first, then a NONE payload with zero duration and loops tells others to stop.
     */
    public static void cancelAnimation(LivingEntity player) {
        if (ClientVars.isInspecting && player instanceof LocalPlayer localPlayer) {
            setPlayerAnimationState(localPlayer, Animation.NONE, 0, 0);
            PayloadHelper.sendPayload(new AnimationPayload(localPlayer.getId(), Animation.NONE.getId(), 0, 0));
            ClientVars.isInspecting = false;
        }
    }

    /**
     * Playtime and loop count always restart at 0, so a new animation replaces a running one from
     * its beginning.
     */
    public static void setPlayerAnimationState(AbstractClientPlayer entity, Animation animation, int duration, int maxLoops) {
        ((IAnimationState) entity).inspectanimations$setAnimation(animation);
        ((IAnimationState) entity).inspectanimations$setPlaytime(0L);
        ((IAnimationState) entity).inspectanimations$setDuration(duration);
        ((IAnimationState) entity).inspectanimations$setLoops(0);
        ((IAnimationState) entity).inspectanimations$setMaxLoops(maxLoops);
    }

    public static void resetPlayerAnimationState(AbstractClientPlayer entity) {
        ((IAnimationState) entity).inspectanimations$setAnimation(Animation.NONE);
        ((IAnimationState) entity).inspectanimations$setPlaytime(0L);
        ((IAnimationState) entity).inspectanimations$setDuration(0);
        ((IAnimationState) entity).inspectanimations$setLoops(0);
        ((IAnimationState) entity).inspectanimations$setMaxLoops(0);
    }

    /**
     * Each call either adds deltaTime or, once playtime has reached duration, wraps to 0 and
     * counts a loop, and the wrapping call adds no time. With duration 500 and delta 200, playtime
     * goes 0, 200, 400, 600, then wraps.
     */
    public static void tickAnimations(AbstractClientPlayer player) {
        if (((IAnimationState) player).inspectanimations$getAnimation() == Animation.NONE) return;
        if (((IAnimationState) player).inspectanimations$getPlaytime() >= ((IAnimationState) player).inspectanimations$getDuration()) {
            ((IAnimationState) player).inspectanimations$setPlaytime(0L);
            ((IAnimationState) player).inspectanimations$setLoops(((IAnimationState) player).inspectanimations$getLoops() + 1);
        } else {
            ((IAnimationState) player).inspectanimations$setPlaytime(((IAnimationState) player).inspectanimations$getPlaytime() + ClientVars.deltaTime);
        }
    }

    /**
     * lastValidItem is set only on a match, and the same stack instance skips the search
     * afterwards and keeps the selection it produced.
     */
    static void checkCustomItemAnimation(ItemStack itemStack) {
        if (!InspectConfig.doCustomItemAnimations) return;
        if (ClientVars.lastValidItem == itemStack) return;

        // Throws if the item's holder carries no registry key.
        String itemId = itemStack.typeHolder().unwrapKey().orElseThrow().identifier().toString();

        // An item listed for the current selection keeps that selection; a selection with no list,
        // as RANDOM, lists nothing. Otherwise exact ids are searched before tags.
        if (!InspectConfig.customItemAnimations.getOrDefault(ClientVars.selectedAnimation, new HashSet<>()).contains(itemId)) {
            // When an id is listed under several animations, the first key in the map's iteration
            // order wins.
            for (Animation animation : InspectConfig.customItemAnimations.keySet()) {
                if (InspectConfig.customItemAnimations.get(animation).contains(itemId)) {
                    ClientVars.selectedAnimation = animation;
                    ClientVars.lastValidItem = itemStack;
                    return;
                }
            }

            // Entries starting with '#' are item tags
            for (Animation animation : InspectConfig.customItemAnimations.keySet()) {
                for (String entry : InspectConfig.customItemAnimations.get(animation)) {
                    if (!entry.startsWith("#")) {
                        continue;
                    }

                    String tagId = entry.substring(1);

                    // Tags cached at start-up or by an earlier search are reused without parsing.
                    if (ClientVars.cachedTags.containsKey(tagId)) {
                        if (itemStack.is(ClientVars.cachedTags.get(tagId))) {
                            ClientVars.selectedAnimation = animation;
                            ClientVars.lastValidItem = itemStack;
                            return;
                        }
                        continue;
                    }

                    try {
                        // An unseen tag string is turned into an item TagKey and cached, so each
                        // entry is parsed at most once.
                        TagKey<Item> tag = TagKey.create(BuiltInRegistries.ITEM.key(), Identifier.parse(tagId));
                        ClientVars.cachedTags.put(tagId, tag);
                        InspectAnimations.LOGGER.info("Found and cached new tag: {}", entry);

                        if (itemStack.is(tag)) {
                            ClientVars.selectedAnimation = animation;
                            ClientVars.lastValidItem = itemStack;
                            return;
                        }
                    } catch (IdentifierException e) {
                        // A malformed entry is dropped from a copy of its set, and the copy
                        // replaces the map value before the config is saved. The search then ends
                        // without changing the selection.
                        InspectAnimations.LOGGER.error("Invalid tag identifier, removing from list: {}", tagId);
                        InspectAnimations.LOGGER.error(e.getLocalizedMessage());
                        HashSet<String> newSet = new HashSet<>(InspectConfig.customItemAnimations.get(animation));
                        newSet.remove(entry);
                        InspectConfig.customItemAnimations.put(animation, newSet);
                        InspectConfig.HANDLER.save();
                        return;
                    }
                }
            }
        }
    }
}
