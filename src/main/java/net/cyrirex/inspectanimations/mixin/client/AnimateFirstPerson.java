/*
 * Animates the first-person held item by transforming the pose stack just before the item is
 * submitted, and hides other items during two-handed animations. The wrapper reads the animation
 * state from the avatar render state through IAnimationState and passes it to the helper. The
 * helper's boolean result decides whether the original submit runs at all.
 */
package net.cyrirex.inspectanimations.mixin.client;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.FirstPersonHandsAndItemsRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;
import net.cyrirex.inspectanimations.Animation;
import net.cyrirex.inspectanimations.client.Animations;
import net.cyrirex.inspectanimations.iface.IAnimationState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(FirstPersonHandsAndItemsRenderer.class)
public class AnimateFirstPerson {
	@WrapOperation(method = "submitArmWithItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/item/ItemStackRenderState;submit(Lcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/SubmitNodeCollector;III)V"))
	void inspectanimations$submitFirstPerson(ItemStackRenderState instance, PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, int overlayCoords, int outlineColor, Operation<Void> original, @Local(argsOnly = true) ItemStack itemStack, @Local(argsOnly = true) PlayerRenderState playerState) {
		// Without an avatar render state the helper is not called, so the item renders without
		// animation.
		boolean twoHanded = playerState.avatarRenderState != null && inspectanimations$firstPerson(poseStack, playerState.firstPersonHandsAndItems.mainHandItem, itemStack, ((IAnimationState) playerState.avatarRenderState).inspectanimations$getAnimation(), playerState.avatarRenderState.mainArm, ((IAnimationState) playerState.avatarRenderState).inspectanimations$getPlaytime(), ((IAnimationState) playerState.avatarRenderState).inspectanimations$getDuration(), ((IAnimationState) playerState.avatarRenderState).inspectanimations$getLoops());
		// Returning without calling original drops this item's submit, so it is not drawn.
		if (twoHanded) {
			return;
		}
		original.call(instance, poseStack, submitNodeCollector, lightCoords, overlayCoords, outlineColor);
	}

	// Animates the main hand item; returns true when another item should be hidden during a two-handed animation.
	@Unique
	boolean inspectanimations$firstPerson(PoseStack poseStack, ItemStack mainHandItem, ItemStack renderedItem, Animation activeAnimation, HumanoidArm mainArm, long playtime, int duration, int loops) {
		// Items are compared by reference, so only the exact main-hand stack instance is animated.
		// Any other stack is hidden only when the animation is two-handed.
		if (mainHandItem == renderedItem) {
			// The transforms go onto the same pose stack that the original submit uses afterwards,
			// so they move the drawn item. NONE matches no case and leaves the stack untouched.
			switch (activeAnimation) {
				case FLOURISH -> Animations.flourishFirstPerson(poseStack, mainArm == HumanoidArm.RIGHT, playtime, duration, loops);
				case FLIP -> Animations.flipFirstPerson(poseStack, playtime, duration);
				case TURN -> Animations.turnFirstPerson(poseStack, mainArm == HumanoidArm.RIGHT, playtime, duration, loops);
				case TOSS -> Animations.tossFirstPerson(poseStack, mainArm == HumanoidArm.RIGHT, playtime, duration, loops);
			}
			return false;
		}
		return activeAnimation.isTwoHanded();
	}
}
