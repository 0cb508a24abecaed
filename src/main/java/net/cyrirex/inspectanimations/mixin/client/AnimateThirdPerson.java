/*
 * Applies inspect animations to items held by avatars in the third-person item-in-hand layer. Two
 * wrappers act inside submitArmWithItem. One skips the hand translation during two-handed
 * animations. The other transforms the pose stack for the main-hand item before submit, and
 * suppresses any other item when the animation is two-handed. Non-avatar states and animation NONE
 * pass straight to the original calls.
 */
package net.cyrirex.inspectanimations.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.cyrirex.inspectanimations.Animation;
import net.cyrirex.inspectanimations.client.Animations;
import net.cyrirex.inspectanimations.iface.IAnimationState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ItemInHandLayer.class)
public abstract class AnimateThirdPerson<S extends ArmedEntityRenderState, M extends EntityModel<S> & ArmedModel<S>> extends RenderLayer<S, M> {
	public AnimateThirdPerson(RenderLayerParent<S, M> renderer) {
		super(renderer);
	}

	@WrapOperation(method = "submitArmWithItem", at =
	@At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/item/ItemStackRenderState;submit(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;III)V"))
    void inspectanimations$submitThirdPerson(ItemStackRenderState itemState, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, int overlayCoords, int outlineColor, Operation<Void> original, @Local(argsOnly = true) S state, @Local(argsOnly = true) ItemStack itemStack) {
        if (
                state instanceof AvatarRenderState avatar
                        && ((IAnimationState) avatar).inspectanimations$getAnimation() != Animation.NONE) {
            // Stacks are compared by reference against the avatar's main-hand stack, so only that
            // instance gets the animation transform.
            if (avatar.getMainHandItemStack() == itemStack) {
                switch (((IAnimationState) avatar).inspectanimations$getAnimation()) {
                    case FLOURISH ->
                            Animations.flourishThirdPerson(poseStack, avatar.mainArm == HumanoidArm.RIGHT, ((IAnimationState) avatar).inspectanimations$getPlaytime(), ((IAnimationState) avatar).inspectanimations$getDuration(), ((IAnimationState) avatar).inspectanimations$getLoops());
                    case FLIP -> {
                        // An item whose first layer's transform has zero z rotation counts as
                        // standard, so this needs at least one layer. That flag and whether the
                        // item uses block light are passed on to flipThirdPerson.
                        boolean standardItem = itemState.layers[0].itemTransform.rotation().z() == 0;
                        Animations.flipThirdPerson(poseStack, standardItem, avatar.mainArm == HumanoidArm.RIGHT, ((IAnimationState) avatar).inspectanimations$getPlaytime(), ((IAnimationState) avatar).inspectanimations$getDuration(), itemState.usesBlockLight());
                    }
                    case TURN ->
                            Animations.turnThirdPerson(poseStack, avatar.mainArm == HumanoidArm.RIGHT, ((IAnimationState) avatar).inspectanimations$getPlaytime(), ((IAnimationState) avatar).inspectanimations$getDuration(), ((IAnimationState) avatar).inspectanimations$getLoops());
                    case TOSS ->
                        Animations.tossThirdPerson(poseStack, avatar.mainArm == HumanoidArm.RIGHT, ((IAnimationState) avatar).inspectanimations$getPlaytime(), ((IAnimationState) avatar).inspectanimations$getDuration(), ((IAnimationState) avatar).inspectanimations$getLoops());

                }
            } else {
				// A non-main item is not submitted at all during a two-handed animation, which
				// hides it. With a one-handed animation it renders normally.
				if (((IAnimationState) avatar).inspectanimations$getAnimation().isTwoHanded()) {
					return;
				}
            }
        }
        // For the main-hand item, this submit draws with the pose stack already transformed above.
        original.call(itemState, poseStack, submitNodeCollector, lightCoords, overlayCoords, outlineColor);
    }

	@WrapOperation(method = "submitArmWithItem", at =
		@At(value = "INVOKE", target = "Lnet/minecraft/client/model/ArmedModel;translateToHand(Lnet/minecraft/client/renderer/entity/state/EntityRenderState;Lnet/minecraft/world/entity/HumanoidArm;Lcom/mojang/blaze3d/vertex/PoseStack;)V"))
	<T extends EntityRenderState> void inspectanimations$translateToHand(ArmedModel instance, T state, HumanoidArm humanoidArm, PoseStack poseStack, Operation<Void> original) {
		// During a two-handed animation translateToHand is skipped for either arm, so the pose
		// stack is not moved to the hand before the submit wrapper runs.
		if (state instanceof AvatarRenderState avatar && ((IAnimationState) avatar).inspectanimations$getAnimation().isTwoHanded()) {
			return;
		}

		original.call(instance, state, humanoidArm, poseStack);
	}
}
