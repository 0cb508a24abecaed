// Stand-in for Minecraft's FirstPersonHandsAndItemsRenderer (the game can't be had here): draws a held item in first person.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.PlayerRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

public class FirstPersonHandsAndItemsRenderer {
    public void submitArmWithItem(PlayerRenderState playerState, HumanoidArm arm, ItemStack itemStack, PoseStack poseStack,
                                  SubmitNodeCollector collector, int lightCoords) {
        // An empty stack draws nothing in this stub, while the game draws the bare arm for an
        // empty main hand.
        if (itemStack.isEmpty()) return;
        poseStack.pushPose();
        poseStack.translate(arm == HumanoidArm.RIGHT ? 0.56f : -0.56f, -0.52f, -0.72f);
        new ItemStackRenderState(itemStack).submit(poseStack, collector, lightCoords, 0, 0);
        poseStack.popPose();
    }
}
