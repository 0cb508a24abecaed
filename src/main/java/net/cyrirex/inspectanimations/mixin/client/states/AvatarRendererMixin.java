/*
 * Hooks avatar render-state extraction so that, after vanilla fills the state, the animation
 * fields are copied from the entity onto the render state. Remote players are also advanced and,
 * if finished, reset here during extraction. The two IAnimationState casts depend on the player
 * and render-state mixins having added the interface to both types.
 */
package net.cyrirex.inspectanimations.mixin.client.states;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.entity.ClientMannequin;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.Avatar;
import net.cyrirex.inspectanimations.client.AnimationHelper;
import net.cyrirex.inspectanimations.iface.IAnimationState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(AvatarRenderer.class)
public abstract class AvatarRendererMixin<AvatarlikeEntity extends Avatar & ClientAvatarEntity> extends LivingEntityRenderer<AvatarlikeEntity, AvatarRenderState, PlayerModel> {
    public AvatarRendererMixin(EntityRendererProvider.Context context, PlayerModel model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    /**
     * Wraps the whole method rather than injecting at a point, so vanilla extraction runs first
     * and the added fields are written last.
     */
    @WrapMethod(method = "extractRenderState(Lnet/minecraft/world/entity/Avatar;Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;F)V")
    void inspectanimations$extractRenderState(AvatarlikeEntity entity, AvatarRenderState state, float partialTick, Operation<Void> original) {
        original.call(entity, state, partialTick);
        // mannequins are left without animation state
        if (entity instanceof ClientMannequin) return;
        ((IAnimationState) state).inspectanimations$setAnimation(((IAnimationState) entity).inspectanimations$getAnimation());
        // Only remote players are ticked here; the local player is not advanced by this hook.
        if (entity instanceof RemotePlayer player) {
            AnimationHelper.tickAnimations(player);
            // Strictly greater, so with maxLoops 2 the animation still renders at loops 2 and is
            // reset once loops reaches 3.
            if (((IAnimationState) player).inspectanimations$getLoops() > ((IAnimationState) player).inspectanimations$getMaxLoops()) {
                AnimationHelper.resetPlayerAnimationState(player);
            }
        }
        ((IAnimationState) state).inspectanimations$setPlaytime(((IAnimationState) entity).inspectanimations$getPlaytime());
        ((IAnimationState) state).inspectanimations$setDuration(((IAnimationState) entity).inspectanimations$getDuration());
        ((IAnimationState) state).inspectanimations$setLoops(((IAnimationState) entity).inspectanimations$getLoops());
        ((IAnimationState) state).inspectanimations$setMaxLoops(((IAnimationState) entity).inspectanimations$getMaxLoops());
    }
}
