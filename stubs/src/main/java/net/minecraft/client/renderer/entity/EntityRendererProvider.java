// Stand-in for Minecraft's EntityRendererProvider (the game can't be had here).
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    class Context { }
}
