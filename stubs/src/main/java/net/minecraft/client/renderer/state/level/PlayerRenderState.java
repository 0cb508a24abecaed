// Stand-in for Minecraft's PlayerRenderState (the game can't be had here): what first person draws this frame.
package net.minecraft.client.renderer.state.level;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.item.ItemStack;

public class PlayerRenderState {
    public AvatarRenderState avatarRenderState;
    public final HandsAndItems firstPersonHandsAndItems = new HandsAndItems();

    public static class HandsAndItems {
        public ItemStack mainHandItem = ItemStack.EMPTY;
    }
}
