// Stand-in for Minecraft's ArmedEntityRenderState (the game can't be had here): the main arm and what each hand holds.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

public class ArmedEntityRenderState extends LivingEntityRenderState {
    public HumanoidArm mainArm = HumanoidArm.RIGHT;
    public ItemStack rightHandItemStack = ItemStack.EMPTY;
    public ItemStack leftHandItemStack = ItemStack.EMPTY;
    public ItemStackRenderState rightHandItemState = new ItemStackRenderState(ItemStack.EMPTY);
    public ItemStackRenderState leftHandItemState = new ItemStackRenderState(ItemStack.EMPTY);

    public ItemStack getMainHandItemStack() {
        return mainArm == HumanoidArm.RIGHT ? rightHandItemStack : leftHandItemStack;
    }
}
