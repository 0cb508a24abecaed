// Stand-in for Minecraft's ItemStackRenderState (the game can't be had here): one layer with the item's held transform.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.block.model.ItemTransform;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
    /** The stack this state was resolved from, so that what is submitted can be told apart. */
    public final ItemStack stack;
    public final LayerRenderState[] layers;

    public ItemStackRenderState(ItemStack stack) {
        this.stack = stack;
        // Blocks are held upright; flat items are held tilted about z.
        layers = new LayerRenderState[]{new LayerRenderState(new ItemTransform(
                usesBlockLight() ? new Vector3f(75, 45, 0) : new Vector3f(0, -90, 55)))};
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    public boolean usesBlockLight() {
        return stack.getItem() instanceof BlockItem;
    }

    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, int overlayCoords, int outlineColor) {
        collector.submitItem(stack, new Matrix4f(poseStack.last().pose()));
    }

    public static class LayerRenderState {
        public final ItemTransform itemTransform;

        LayerRenderState(ItemTransform itemTransform) {
            this.itemTransform = itemTransform;
        }
    }
}
