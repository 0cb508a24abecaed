/*
 * Tests key handling in a NeoForge session. It covers the inspect key and its held-item checks,
 * the default R binding and shift modifier, edge-triggered inspect, cycling with the modifier, and
 * the per-animation play keys. It also checks how frames advance an animation and then end or
 * cancel it. Keys are driven either by press or by setting KeyMapping state and ticking the host.
 */
package net.cyrirex.inspectanimations.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;

import net.cyrirex.inspectanimations.Animation;
import net.cyrirex.standin.LoaderHost;
import net.cyrirex.standin.NeoForgeHost;
import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class KeysTest extends SessionTest {
    @BeforeAll
    static void start() throws Exception {
        load(new NeoForgeHost());
    }

    /**
     * The animation the client player's state currently holds.
     */
    Animation playing() {
        return state(client.player).inspectanimations$getAnimation();
    }

    @Test
    void inspectPlaysTheSelectedAnimationOnlyWithAFreeHeldItem() {
        // Inspecting with the sword held plays the selected TURN with a duration of 600.
        press("inspect");
        assertEquals(Animation.TURN, playing());
        assertEquals(600, state(client.player).inspectanimations$getDuration());
        // Cancelled directly so that the next presses start with no animation.
        AnimationHelper.cancelAnimation(client.player);

        // An empty main hand, and an item being used, each keep inspect from starting anything.
        client.player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        press("inspect");
        assertEquals(Animation.NONE, playing());
        client.player.setItemInHand(InteractionHand.MAIN_HAND, sword);
        client.player.setUsingItem(true);
        press("inspect");
        client.player.setUsingItem(false);
        assertEquals(Animation.NONE, playing());
    }

    @Test
    void rInspectsAndShiftHoldsTheModifier() {
        // Pressing and releasing R over two ticks starts TURN, so inspect is bound to R by
        // default. Left shift likewise holds the modifier mapping down.
        KeyMapping.set(InputConstants.KEY_R, true);
        host.tick();
        KeyMapping.set(InputConstants.KEY_R, false);
        host.tick();
        assertEquals(Animation.TURN, playing());
        KeyMapping.set(InputConstants.KEY_LSHIFT, true);
        assertTrue(LoaderHost.mapping("key.inspectanimations.mod").isDown());
        KeyMapping.set(InputConstants.KEY_LSHIFT, false);
    }

    @Test
    void holdingInspectDoesNotRepeat() {
        KeyMapping inspect = LoaderHost.mapping("key.inspectanimations.inspect");
        // The first tick with the key down starts TURN. After the cancel, a second tick with the
        // key still down plus a release tick start nothing, so only a fresh press triggers
        // inspect.
        inspect.setDown(true);
        host.tick();
        assertEquals(Animation.TURN, playing());
        AnimationHelper.cancelAnimation(client.player);
        inspect.setDown(true);
        host.tick();
        inspect.setDown(false);
        host.tick();
        assertEquals(Animation.NONE, playing());
    }

    @Test
    void modifierWithInspectSwitchesToTheNextEnabledAnimationAndCancels() {
        press("inspect");
        // TOSS is disabled so that cycling from TURN has to skip it and land on FLIP.
        InspectConfig.toss = false;
        KeyMapping modifier = LoaderHost.mapping("key.inspectanimations.mod");
        // Inspect with the modifier held switches the selection instead of playing. It names the
        // new animation in the overlay and cancels the TURN that is running.
        modifier.setDown(true);
        press("inspect");
        modifier.setDown(false);
        // The flag and the selection are put back so that later tests start from TURN with TOSS
        // enabled.
        InspectConfig.toss = true;
        assertEquals(Animation.FLIP, ClientVars.selectedAnimation);
        assertEquals("Inspect animation: Flip", client.gui.overlayMessage().getString());
        assertEquals(Animation.NONE, playing());
        assertFalse(ClientVars.isInspecting);
        ClientVars.selectedAnimation = Animation.TURN;
    }

    @Test
    void playKeysPlayTheirOwnAnimation() {
        // Each play key is named play_ plus the lowercase animation name and plays that animation
        // whatever is selected. play_random picks from the same list.
        for (Animation animation : Animation.animations) {
            press("play_" + animation.name().toLowerCase());
            assertEquals(animation, playing());
        }
        press("play_random");
        assertTrue(Animation.animations.contains(playing()));
    }

    @Test
    void framesAdvanceByCappedDeltaEndAfterMaxLoopsAndSwitchingItemsCancels() {
        // A duration of 40, with lastTime moved 900 back before each frame. Each frame's delta is
        // capped at maxDelta, and after four capped frames the toss has ended.
        InspectConfig.tossDuration = 40;
        press("play_toss");
        for (int frame = 1; frame <= 4; frame++) {
            assertEquals(Animation.TOSS, playing());
            ClientVars.lastTime = System.currentTimeMillis() - 900;
            host.frame();
            assertEquals(InspectConfig.maxDelta, ClientVars.deltaTime);
        }
        assertEquals(Animation.NONE, playing());

        press("play_toss");
        // Swapping the main-hand item mid-animation cancels it on the next frame and clears
        // isInspecting.
        client.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_SWORD));
        host.frame();
        assertEquals(Animation.NONE, playing());
        assertFalse(ClientVars.isInspecting);
    }
}
