// Stand-in for Minecraft's LivingEntityRenderState (the game can't be had here).
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState { }
