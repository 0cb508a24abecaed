// Stand-in for Minecraft's RandomSource (the game can't be had here).
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random = new Random();

    public int nextInt(int origin, int bound) {
        return origin + random.nextInt(bound - origin);
    }
}
