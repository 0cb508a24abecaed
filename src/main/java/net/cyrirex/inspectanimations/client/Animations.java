package net.cyrirex.inspectanimations.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.cyrirex.inspectanimations.Animation;

import org.joml.Quaternionf;

/**
 * Which animation comes next, and how each one moves the held item. Every pose reads progress as
 * playtime / duration within the current loop; side is 1 for the right hand and -1 for the left,
 * so a left-handed player gets the mirrored movement.
 */
public class Animations {
    /**
     * The next animation after current, in declaration order and wrapping round, that the config
     * enables. With none enabled, current stays selected.
     */
    public static Animation cycle(Animation current) {
        Animation[] all = Animation.values();
        for (int i = 1; i <= all.length; i++) {
            Animation next = all[(current.ordinal() + i) % all.length];
            if (isEnabled(next)) return next;
        }
        return current;
    }

    static boolean isEnabled(Animation animation) {
        return switch (animation) {
            case NONE -> InspectConfig.none;
            case TURN -> InspectConfig.turn;
            case TOSS -> InspectConfig.toss;
            case FLIP -> InspectConfig.flip;
            case FLOURISH -> InspectConfig.flourish;
            case RANDOM -> InspectConfig.random;
        };
    }

    public static float lerp(float start, float end, float delta) {
        return start + (end - start) * delta;
    }

    /**
     * Playtime can pass duration by one frame before the loop is counted, so progress stops at 1.
     */
    static float progress(long playtime, int duration) {
        return Math.min(1f, (float) playtime / duration);
    }

    static float ease(float progress) {
        return progress * progress * (3 - 2 * progress);
    }

    static float side(boolean right) {
        return right ? 1 : -1;
    }

    /**
     * Loop 0 raises the item towards the middle of the view; the 6 loops after it hold it there
     * and turn it one way and then the other, so each of its sides faces the player.
     */
    public static void turnFirstPerson(PoseStack poseStack, boolean right, long playtime, int duration, int loops) {
        float raised = loops > 0 ? 1 : ease(progress(playtime, duration));
        poseStack.translate(-side(right) * 0.25f * raised, 0.2f * raised, 0.1f * raised);
        turn(poseStack, right, playtime, duration, loops);
    }

    /**
     * The arm itself is raised by the arm pose, so only the turn moves the item.
     */
    public static void turnThirdPerson(PoseStack poseStack, boolean right, long playtime, int duration, int loops) {
        turn(poseStack, right, playtime, duration, loops);
    }

    private static void turn(PoseStack poseStack, boolean right, long playtime, int duration, int loops) {
        if (loops == 0) return;
        float turned = (loops - 1 + ease(progress(playtime, duration))) / 6;
        poseStack.mulPose(new Quaternionf().rotationY(side(right) * (float) Math.toRadians(70) * (float) Math.sin(turned * 2 * Math.PI)));
    }

    /**
     * Loop 0 throws the item up, spinning, and the last loop lets it fall back into the hand.
     */
    public static void tossFirstPerson(PoseStack poseStack, boolean right, long playtime, int duration, int loops) {
        toss(poseStack, right, playtime, duration, loops, 0.8f);
    }

    public static void tossThirdPerson(PoseStack poseStack, boolean right, long playtime, int duration, int loops) {
        toss(poseStack, right, playtime, duration, loops, 0.6f);
    }

    private static void toss(PoseStack poseStack, boolean right, long playtime, int duration, int loops, float peak) {
        float progress = progress(playtime, duration);
        float height = loops == 0 ? (float) Math.sin(progress * Math.PI / 2) : (float) Math.cos(progress * Math.PI / 2);
        poseStack.translate(0, peak * height, 0);
        poseStack.mulPose(new Quaternionf().rotationX(-side(right) * (float) Math.PI * (Math.min(loops, 1) + progress)));
    }

    /**
     * One whole flip over per loop, lifted a little at its middle.
     */
    public static void flipFirstPerson(PoseStack poseStack, long playtime, int duration) {
        float progress = progress(playtime, duration);
        poseStack.translate(0, 0.15f * (float) Math.sin(progress * Math.PI), 0);
        poseStack.mulPose(new Quaternionf().rotationX(-2 * (float) Math.PI * ease(progress)));
    }

    /**
     * A standard item flips about its own x axis; an item held tilted turns over about z instead,
     * so it stays in the hand's plane. Blocks turn about their middle.
     */
    public static void flipThirdPerson(PoseStack poseStack, boolean standardItem, boolean right, long playtime, int duration, boolean usesBlockLight) {
        float angle = -side(right) * 2 * (float) Math.PI * ease(progress(playtime, duration));
        float pivot = usesBlockLight ? 0.125f : 0;
        poseStack.translate(0, pivot, 0);
        poseStack.mulPose(standardItem ? new Quaternionf().rotationX(angle) : new Quaternionf().rotationZ(angle));
        poseStack.translate(0, -pivot, 0);
    }

    /**
     * Even loops pass the item from the main hand to the other, odd loops pass it back, spinning
     * once on the way.
     */
    public static void flourishFirstPerson(PoseStack poseStack, boolean right, long playtime, int duration, int loops) {
        flourish(poseStack, right, playtime, duration, loops, -side(right) * 1.12f);
    }

    /**
     * The hand transform is skipped during FLOURISH, so the item starts at the main hand's
     * shoulder offset and crosses the body. Model space has the right arm at negative x, unlike the
     * first-person view.
     */
    public static void flourishThirdPerson(PoseStack poseStack, boolean right, long playtime, int duration, int loops) {
        poseStack.translate(-side(right) * 0.3125f, 0, 0);
        flourish(poseStack, right, playtime, duration, loops, side(right) * 0.625f);
    }

    /**
     * shift is how far along x the other hand is from the main hand.
     */
    private static void flourish(PoseStack poseStack, boolean right, long playtime, int duration, int loops, float shift) {
        float progress = progress(playtime, duration);
        float across = loops % 2 == 0 ? ease(progress) : 1 - ease(progress);
        poseStack.translate(shift * across, 0.2f * (float) Math.sin(progress * Math.PI), 0);
        poseStack.mulPose(new Quaternionf().rotationZ(side(right) * 2 * (float) Math.PI * ease(progress)));
    }
}
