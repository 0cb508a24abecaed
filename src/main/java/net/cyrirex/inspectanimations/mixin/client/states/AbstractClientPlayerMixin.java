/*
 * Adds per-player inspect-animation fields to every client-side player through the IAnimationState
 * interface, so code holding the entity can cast it and read or write them. Each player starts
 * with Animation.NONE and zero playtime, duration, loops and maxLoops until something sets them.
 */
package net.cyrirex.inspectanimations.mixin.client.states;

import net.minecraft.client.player.AbstractClientPlayer;
import net.cyrirex.inspectanimations.Animation;
import net.cyrirex.inspectanimations.iface.IAnimationState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(AbstractClientPlayer.class)
public abstract class AbstractClientPlayerMixin implements IAnimationState {
    /**
     * Current animation of this player; the renderer mixin copies it into the render state each
     * frame.
     */
    @Unique Animation inspectanimations$animation = Animation.NONE;
    @Override public Animation inspectanimations$getAnimation() {
        return inspectanimations$animation;
    }
    @Override public void inspectanimations$setAnimation(Animation animation) {
        inspectanimations$animation = animation;
    }

    /**
     * Held as a long, unlike the int duration and loop counts, so it can store a time value
     * directly.
     */
    @Unique long inspectanimations$playtime = 0;
    @Override public long inspectanimations$getPlaytime() {return inspectanimations$playtime;}
    @Override public void inspectanimations$setPlaytime(long time) {inspectanimations$playtime = time;}

    @Unique int inspectanimations$duration = 0;
    @Override public int inspectanimations$getDuration() {return inspectanimations$duration;}
    @Override public void inspectanimations$setDuration(int duration) {inspectanimations$duration = duration;}

    /**
     * Loops completed so far; the renderer mixin resets a remote player once this goes above
     * maxLoops.
     */
    @Unique int inspectanimations$loops = 0;
    @Override public int inspectanimations$getLoops() {return inspectanimations$loops;}
    @Override public void inspectanimations$setLoops(int loops) {inspectanimations$loops = loops;}

    @Unique int inspectanimations$maxLoops = 0;
    @Override public int inspectanimations$getMaxLoops() {return inspectanimations$maxLoops;}
    @Override public void inspectanimations$setMaxLoops(int maxLoops) {inspectanimations$maxLoops = maxLoops;}
}
