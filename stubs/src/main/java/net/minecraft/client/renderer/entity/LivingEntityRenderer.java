// Stand-in for Minecraft's LivingEntityRenderer (the game can't be had here): poses the model, then submits each layer.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        implements RenderLayerParent<S, M> {
    protected final M model;
    protected final List<RenderLayer<S, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        this.model = model;
    }

    @Override public M getModel() {
        return model;
    }

    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector) {
        model.setupAnim(state);
        // Only the layers are submitted here, never the body model itself, and always with a fixed
        // light value rather than the entity's own.
        for (RenderLayer<S, M> layer : layers) layer.submit(poseStack, collector, 0xF000F0, state);
    }
}
