package net.cyrirex.inspectanimations;

import java.util.List;

/**
 * The inspect animations. The id is what AnimationPayload carries, so it must stay the same on
 * every client.
 */
public enum Animation {
    NONE(0, false),
    TURN(1, false),
    TOSS(2, false),
    FLIP(3, false),
    // FLOURISH passes the item between both hands.
    FLOURISH(4, true),
    RANDOM(5, false);

    /**
     * What RANDOM picks from: every animation that plays something itself.
     */
    public static final List<Animation> animations = List.of(TURN, TOSS, FLIP, FLOURISH);

    private final int id;
    private final boolean twoHanded;

    Animation(int id, boolean twoHanded) {
        this.id = id;
        this.twoHanded = twoHanded;
    }

    public int getId() {
        return id;
    }

    /**
     * An id no animation has, as a payload from another version may carry, plays nothing.
     */
    public static Animation getById(int id) {
        for (Animation animation : values()) {
            if (animation.id == id) return animation;
        }
        return NONE;
    }

    /**
     * The name's key; the config screen appends ".description" for the description's key.
     */
    public String getTranslationKey() {
        return "inspectanimations.animation." + name().toLowerCase();
    }

    public boolean isTwoHanded() {
        return twoHanded;
    }
}
