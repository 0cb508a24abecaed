package net.cyrirex.inspectanimations.mixin.client.states;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.cyrirex.inspectanimations.Animation;
import net.cyrirex.inspectanimations.iface.IAnimationState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Mirrors the player's animation fields on the render state so rendering reads a per-frame
 * snapshot, not the live entity. The snapshot is filled after vanilla extraction.
 */
@Mixin(AvatarRenderState.class)
public abstract class AvatarRenderStateMixin extends HumanoidRenderState implements IAnimationState {
    @Unique Animation inspectanimations$animation = Animation.NONE;
    @Override public Animation inspectanimations$getAnimation() {
        return inspectanimations$animation;
    }
    @Override public void inspectanimations$setAnimation(Animation a) {
        inspectanimations$animation = a;
    }

    @Unique long inspectanimations$playtime = 0;
    @Override public long inspectanimations$getPlaytime() {return inspectanimations$playtime;}
    @Override public void inspectanimations$setPlaytime(long l) {inspectanimations$playtime = l;}

    @Unique int inspectanimations$duration = 0;
    @Override public int inspectanimations$getDuration() {return inspectanimations$duration;}
    @Override public void inspectanimations$setDuration(int i) {inspectanimations$duration = i;}

    @Unique int inspectanimations$loops = 0;
    @Override public int inspectanimations$getLoops() {return inspectanimations$loops;}
    @Override public void inspectanimations$setLoops(int i) {inspectanimations$loops = i;}

    @Unique int inspectanimations$maxLoops = 0;
    @Override public int inspectanimations$getMaxLoops() {return inspectanimations$maxLoops;}
    @Override public void inspectanimations$setMaxLoops(int i) {inspectanimations$maxLoops = i;}
}
