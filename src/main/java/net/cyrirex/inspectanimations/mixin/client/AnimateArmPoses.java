/*
 * Replaces the vanilla humanoid arm pose with inspect-animation poses. Each pose wrapper hands its
 * arm to setArmPose when an animation is active and the arm is the main arm, or when the animation
 * is two-handed. setArmPose reads the animation state through IAnimationState, so the render state
 * must implement it, and derives rotations from the fraction playtime/duration.
 */
package net.cyrirex.inspectanimations.mixin.client;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.cyrirex.inspectanimations.Animation;
import net.cyrirex.inspectanimations.client.Animations;
import net.cyrirex.inspectanimations.iface.IAnimationState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(HumanoidModel.class)
public abstract class AnimateArmPoses<T extends HumanoidRenderState> extends EntityModel<T> implements ArmedModel<T>, HeadedModel {
	@Shadow @Final public ModelPart rightArm;

	@Shadow @Final public ModelPart leftArm;

	@Shadow @Final public ModelPart head;

	protected AnimateArmPoses(ModelPart root) {
		super(root);
	}
	@Unique
	void setArmPose(AvatarRenderState avatar) {
		boolean right = avatar.mainArm == HumanoidArm.RIGHT;
		switch (((IAnimationState) avatar).inspectanimations$getAnimation()) {
			// The main arm's yaw follows the head. Its pitch rises through Animations.lerp over
			// the fraction, e.g. playtime 5 of duration 10 gives 0.5. Once loops is above zero,
			// the pitch is held at -0.4π plus head pitch.
			case TURN -> {
				(right ? rightArm : leftArm).xRot = (float) (-Math.PI * (((IAnimationState) avatar).inspectanimations$getLoops() > 0 ? 0.4f : Animations.lerp(0, 0.4f, ((float)((IAnimationState) avatar).inspectanimations$getPlaytime()/((IAnimationState) avatar).inspectanimations$getDuration())))) + head.xRot;
				(right ? rightArm : leftArm).yRot = head.yRot;
			}
			// The fixed pitch -1.2566371 equals -0.4π, with yaw following the head.
			case FLIP -> {
				(right ? rightArm : leftArm).xRot = -1.2566371f;
				(right ? rightArm : leftArm).yRot = head.yRot;
			}
			case TOSS -> {
				float percent = (float)((IAnimationState) avatar).inspectanimations$getPlaytime()/((IAnimationState) avatar).inspectanimations$getDuration();
				// Before the last loop the fraction is reversed. For example, loops 0 of maxLoops
				// 1 at playtime 2 of 10 gives 1 - 0.2 = 0.8, which is above 0.75, so the pitch is
				// -0.3π instead of -0.5π.
				if (((IAnimationState) avatar).inspectanimations$getLoops() < ((IAnimationState) avatar).inspectanimations$getMaxLoops())
					percent = 1 - percent;
				(right ? rightArm : leftArm).xRot = (float) (-Math.PI * (percent > 0.75 ? 0.3f : 0.5));
				(right ? rightArm : leftArm).yRot = head.yRot;
			}
			case FLOURISH -> {
				float percent = (float)((IAnimationState) avatar).inspectanimations$getPlaytime()/((IAnimationState) avatar).inspectanimations$getDuration();
				// Even loops raise the main arm in the first quarter and the other arm after 0.65;
				// odd loops swap them. Between 0.25 and 0.65 neither arm is written. Right yaw is
				// +π/10, left is -π/10.
				if (((IAnimationState) avatar).inspectanimations$getLoops() % 2 == 0) {
					if (percent < .25) {
						if (right) {
							rightArm.xRot = -1.2566371f;
							rightArm.yRot = (float) (Math.PI/10);
						}
						else {
							leftArm.xRot = -1.2566371f;
							leftArm.yRot = (float) -(Math.PI/10);
						}
					}
					else if (percent > .65) {
						if (right) {
							leftArm.xRot = -1.2566371f;
							leftArm.yRot = (float) -(Math.PI/10);
						}
						else {
							rightArm.xRot = -1.2566371f;
							rightArm.yRot = (float) (Math.PI/10);
						}
					}
				} else {
					if (percent < .25) {
						if (right) {
							leftArm.xRot = -1.2566371f;
							leftArm.yRot = (float) -(Math.PI/10);
						}
						else {
							rightArm.xRot = -1.2566371f;
							rightArm.yRot = (float) (Math.PI/10);
						}
					}
					else if (percent > .65) {
						if (right) {
							rightArm.xRot = -1.2566371f;
							rightArm.yRot = (float) (Math.PI/10);
						}
						else {
							leftArm.xRot = -1.2566371f;
							leftArm.yRot = (float) -(Math.PI/10);
						}
					}
				}
			}

		}
	}
	@WrapMethod(method = "poseLeftArm")
	void inspectanimations$poseLeftArm(T state, Operation<Void> original) {
		// Animation NONE, or a non-avatar state, keeps the vanilla pose.
		if (state instanceof AvatarRenderState avatar && (avatar.mainArm == HumanoidArm.LEFT || ((IAnimationState) avatar).inspectanimations$getAnimation().isTwoHanded()) && ((IAnimationState) avatar).inspectanimations$getAnimation() != Animation.NONE) {
			setArmPose(avatar);
		} else {
			original.call(state);
		}
	}
	@WrapMethod(method = "poseRightArm")
	void inspectanimations$poseRightArm(T state, Operation<Void> original) {
		if (state instanceof AvatarRenderState avatar && (avatar.mainArm == HumanoidArm.RIGHT || ((IAnimationState) avatar).inspectanimations$getAnimation().isTwoHanded()) && ((IAnimationState) avatar).inspectanimations$getAnimation() != Animation.NONE) {
			setArmPose(avatar);
		} else {
			original.call(state);
		}
	}
}
