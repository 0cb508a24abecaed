// Stand-in for Minecraft's ItemInHandLayer (the game can't be had here): moves to each hand and draws what it holds.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.ArmedEntityRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

public class ItemInHandLayer<S extends ArmedEntityRenderState, M extends EntityModel<S> & ArmedModel<S>> extends RenderLayer<S, M> {
    public ItemInHandLayer(RenderLayerParent<S, M> renderer) {
        super(renderer);
    }

    @Override public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, S state) {
        submitArmWithItem(state, state.rightHandItemState, state.rightHandItemStack, HumanoidArm.RIGHT, poseStack, collector, lightCoords);
        submitArmWithItem(state, state.leftHandItemState, state.leftHandItemStack, HumanoidArm.LEFT, poseStack, collector, lightCoords);
    }

    protected void submitArmWithItem(S state, ItemStackRenderState itemState, ItemStack itemStack, HumanoidArm arm,
                                     PoseStack poseStack, SubmitNodeCollector collector, int lightCoords) {
        if (itemState.isEmpty()) return;
        poseStack.pushPose();
        getParentModel().translateToHand(state, arm, poseStack);
        // The game turns the pose by -90 degrees about x and 180 degrees about y before this
        // offset; this stub skips both turns, so the offset is taken along the hand's own axes.
        poseStack.translate((arm == HumanoidArm.LEFT ? -1 : 1) / 16.0f, 0.125f, -0.625f);
        itemState.submit(poseStack, collector, lightCoords, 0, state.outlineColor);
        poseStack.popPose();
    }
}
