/*
 * Renders a RemotePlayer through AvatarRenderer and the first-person hands renderer to check how
 * an animation poses the arms and moves the held items. The render helper puts a sword in the main
 * hand and a stick in the off hand, sets the animation at a chosen loop, draws, and returns what
 * was submitted. It also leaves the extracted render state in the state field for the first-person
 * test. The model comes from the renderer, so its arm rotations read after a render show that
 * render's pose.
 */
package net.cyrirex.inspectanimations.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.cyrirex.inspectanimations.Animation;
import net.minecraft.client.entity.ClientMannequin;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;

class RenderTest {
    final AvatarRenderer<RemotePlayer> renderer = new AvatarRenderer<>(new EntityRendererProvider.Context());
    final PlayerModel model = renderer.getModel();
    final RemotePlayer player = new RemotePlayer(new ClientLevel(), 2);
    final ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);
    final ItemStack stick = new ItemStack(Items.STICK);
    AvatarRenderState state;

    /** Draws the player halfway through the given loop of an animation; returns what was submitted. */
    List<SubmitNodeCollector.SubmittedItem> render(Animation animation, int loops) {
        player.setItemInHand(InteractionHand.MAIN_HAND, sword);
        player.setItemInHand(InteractionHand.OFF_HAND, stick);
        // The duration is 600 and the other value passed is 9. The playtime of 300 set next puts
        // progress at 300 / 600 = 0.5 within whichever loop is set after it.
        AnimationHelper.setPlayerAnimationState(player, animation, 600, 9);
        SessionTest.state(player).inspectanimations$setPlaytime(300);
        SessionTest.state(player).inspectanimations$setLoops(loops);
        state = renderer.createRenderState();
        renderer.extractRenderState(player, state, 0);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(state, new PoseStack(), collector);
        return collector.items;
    }

    @Test
    void armsArePosedPerAnimationAndMainArm() {
        render(Animation.NONE, 0);
        // The arm angle with no animation, used to check that the other arm stays put.
        float plain = model.rightArm.xRot;
        render(Animation.TURN, 0);
        // TURN lifts the main arm further after loop 0: -0.2π halfway through loop 0, and -0.4π in
        // loop 1.
        assertEquals((float) (-Math.PI * 0.2f), model.rightArm.xRot, 1e-5);
        render(Animation.TURN, 1);
        assertEquals((float) (-Math.PI * 0.4f), model.rightArm.xRot, 1e-5);
        // JUnit creates a new instance for each test method by default, so the left main arm set
        // on this field player applies only within this test. FLIP then poses the left arm and
        // leaves the right arm as it is with no animation.
        player.setMainArm(HumanoidArm.LEFT);
        render(Animation.FLIP, 0);
        assertEquals(-1.2566371f, model.leftArm.xRot);
        assertEquals(plain, model.rightArm.xRot);
    }

    @Test
    void heldItemIsMovedAndFlourishDrawsOnlyItFromTheBody() {
        List<SubmitNodeCollector.SubmittedItem> plain = render(Animation.NONE, 0);
        List<SubmitNodeCollector.SubmittedItem> turned = render(Animation.TURN, 1);
        // Under TURN only the main-hand sword's submitted pose changes. The off-hand stick at
        // index 1 is submitted exactly as with no animation.
        assertNotEquals(plain.get(0).pose(), turned.get(0).pose());
        assertEquals(plain.get(1), turned.get(1));

        // FLOURISH submits only the sword. Its pose is a fixed hand offset followed by
        // flourishThirdPerson at playtime 300 of 600 in loop 0, and the off-hand stick is not
        // drawn.
        List<SubmitNodeCollector.SubmittedItem> flourish = render(Animation.FLOURISH, 0);
        PoseStack expected = new PoseStack();
        expected.translate(1 / 16f, 0.125f, -0.625f);
        Animations.flourishThirdPerson(expected, true, 300, 600, 0);
        assertEquals(List.of(new SubmitNodeCollector.SubmittedItem(sword, expected.last().pose())), flourish);
    }

    @Test
    void mannequinsGetNoAnimation() {
        // A mannequin drawn by the same kind of renderer gets NONE in its render state.
        AvatarRenderer<ClientMannequin> mannequins = new AvatarRenderer<>(new EntityRendererProvider.Context());
        AvatarRenderState mannequinState = mannequins.createRenderState();
        mannequins.extractRenderState(new ClientMannequin(new ClientLevel(), 3), mannequinState, 0);
        assertEquals(Animation.NONE, SessionTest.state(mannequinState).inspectanimations$getAnimation());
    }

    @Test
    void firstPersonMovesTheMainHandItemAndHidesTheOtherOnlyWhenTwoHanded() {
        // The baseline: the sword's right-hand pose with no avatar state attached.
        FirstPersonHandsAndItemsRenderer hands = new FirstPersonHandsAndItemsRenderer();
        PlayerRenderState playerState = new PlayerRenderState();
        playerState.firstPersonHandsAndItems.mainHandItem = sword;
        SubmitNodeCollector plain = new SubmitNodeCollector();
        hands.submitArmWithItem(playerState, HumanoidArm.RIGHT, sword, new PoseStack(), plain, 0);

        for (Animation animation : List.of(Animation.TURN, Animation.FLOURISH)) {
            // Loop 1 of each animation, with its render state attached. The main-hand pose must
            // differ from the baseline. The off-hand item is drawn only when the animation is not
            // two-handed, so FLOURISH submits one item and TURN submits two.
            render(animation, 1);
            playerState.avatarRenderState = state;
            SubmitNodeCollector drawn = new SubmitNodeCollector();
            hands.submitArmWithItem(playerState, HumanoidArm.RIGHT, sword, new PoseStack(), drawn, 0);
            hands.submitArmWithItem(playerState, HumanoidArm.LEFT, stick, new PoseStack(), drawn, 0);
            assertNotEquals(plain.items.get(0).pose(), drawn.items.get(0).pose());
            assertEquals(animation.isTwoHanded() ? 1 : 2, drawn.items.size());
        }
    }
}
