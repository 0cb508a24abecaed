// Stand-in for Minecraft's HumanoidRenderState (the game can't be had here).
package net.minecraft.client.renderer.entity.state;

public class HumanoidRenderState extends ArmedEntityRenderState { }
