// Stand-in for Minecraft's HumanoidModel (the game can't be had here): the plain pose, then each arm posed on its own.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Quaternionf;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.HumanoidArm;

public class HumanoidModel<T extends HumanoidRenderState> extends EntityModel<T> implements ArmedModel<T>, HeadedModel {
    public final ModelPart head = new ModelPart();
    public final ModelPart rightArm = new ModelPart();
    public final ModelPart leftArm = new ModelPart();

    public HumanoidModel() {
        super(new ModelPart());
    }

    @Override public void setupAnim(T state) {
        super.setupAnim(state);
        head.resetPose();
        rightArm.resetPose();
        leftArm.resetPose();
        poseRightArm(state);
        poseLeftArm(state);
    }

    /** An arm holding an item is lowered a little forward. */
    protected void poseRightArm(T state) {
        if (!state.rightHandItemStack.isEmpty()) rightArm.xRot = (float) -Math.PI / 10;
    }

    protected void poseLeftArm(T state) {
        if (!state.leftHandItemStack.isEmpty()) leftArm.xRot = (float) -Math.PI / 10;
    }

    @Override public void translateToHand(T state, HumanoidArm arm, PoseStack poseStack) {
        ModelPart part = arm == HumanoidArm.RIGHT ? rightArm : leftArm;
        poseStack.translate(arm == HumanoidArm.RIGHT ? -0.3125f : 0.3125f, 0.125f, 0);
        poseStack.mulPose(new Quaternionf().rotationZYX(part.zRot, part.yRot, part.xRot));
    }
}
