// Stand-in for Minecraft's FeatureFlagSet (the game can't be had here): no feature flags are modelled.
package net.minecraft.world.flag;

public class FeatureFlagSet {
    public static FeatureFlagSet of() {
        return new FeatureFlagSet();
    }
}
