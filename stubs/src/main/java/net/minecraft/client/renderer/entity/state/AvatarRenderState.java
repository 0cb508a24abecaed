// Stand-in for Minecraft's AvatarRenderState (the game can't be had here).
package net.minecraft.client.renderer.entity.state;

public class AvatarRenderState extends HumanoidRenderState { }
