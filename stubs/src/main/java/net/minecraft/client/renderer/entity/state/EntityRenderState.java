// Stand-in for Minecraft's EntityRenderState (the game can't be had here).
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {
    public int outlineColor;
}
