// Stand-in for Minecraft's RenderLayerParent (the game can't be had here).
package net.minecraft.client.renderer.entity;

public interface RenderLayerParent<S, M> {
    M getModel();
}
