/*
 * Unit tests for Animations.cycle, for the id lookup in Animation, and for the flourish pose. They
 * set the static config flags directly and read translations off fresh PoseStacks.
 */
package net.cyrirex.inspectanimations.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.function.Consumer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.cyrirex.inspectanimations.Animation;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class AnimationsTest {
    @Test
    void cycleSkipsDisabledAnimationsAndWraps() {
        // The declaration order is NONE, TURN, TOSS, FLIP, FLOURISH, RANDOM. With NONE, TOSS and
        // RANDOM off, cycle from TURN skips TOSS and lands on FLIP. From FLOURISH it passes RANDOM
        // and NONE and wraps round to TURN.
        InspectConfig.none = false;
        InspectConfig.toss = false;
        InspectConfig.random = false;
        assertEquals(Animation.FLIP, Animations.cycle(Animation.TURN));
        assertEquals(Animation.TURN, Animations.cycle(Animation.FLOURISH));
        // With every flag off, cycle checks all six values, ending with FLIP itself at i = 6. It
        // finds none enabled and returns current unchanged.
        InspectConfig.turn = InspectConfig.flip = InspectConfig.flourish = false;
        assertEquals(Animation.FLIP, Animations.cycle(Animation.FLIP));
    }

    @Test
    void idsRoundTrip() {
        // Each id must map back to its own constant. If two constants shared an id, getById would
        // return the one declared first and this check would fail.
        for (Animation animation : Animation.values()) assertEquals(animation, Animation.getById(animation.getId()));
    }

    @Test
    void poseMovesWithinTheLoopAndMirrorsBetweenHands() {
        // At playtime 0 of loop 0, ease(0) is 0 and sin(0) is 0, so flourish adds neither a
        // sideways shift nor a lift.
        Vector3f start = moved(pose -> Animations.flourishFirstPerson(pose, true, 0, 800, 0));
        Vector3f rightMiddle = moved(pose -> Animations.flourishFirstPerson(pose, true, 400, 800, 0));
        Vector3f leftMiddle = moved(pose -> Animations.flourishFirstPerson(pose, false, 400, 800, 0));
        assertNotEquals(start, rightMiddle);
        // Halfway through 800, progress and ease are both 0.5. The shift is then -side * 1.12 *
        // 0.5, which gives x = -0.56 for the right hand and 0.56 for the left.
        assertEquals(-rightMiddle.x, leftMiddle.x, 1e-6);
    }

    /**
     * Runs the pose function on an identity PoseStack and reads the translation of the resulting
     * top matrix. The rotation applied after the translate does not change that translation.
     */
    static Vector3f moved(Consumer<PoseStack> animation) {
        PoseStack pose = new PoseStack();
        animation.accept(pose);
        return pose.last().pose().getTranslation(new Vector3f());
    }
}
