// Stand-in for Minecraft's AvatarRenderer (the game can't be had here): fills a player's render state and draws his held items.
package net.minecraft.client.renderer.entity.player;

import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

public class AvatarRenderer<AvatarlikeEntity extends Avatar & ClientAvatarEntity> extends LivingEntityRenderer<AvatarlikeEntity, AvatarRenderState, PlayerModel> {
    public AvatarRenderer(EntityRendererProvider.Context context) {
        super(context, new PlayerModel(), 0.5f);
        layers.add(new ItemInHandLayer<>(this));
    }

    public AvatarRenderState createRenderState() {
        return new AvatarRenderState();
    }

    /**
     * This stub fills only the main arm and the held items and ignores partialTick, while the game
     * fills the rest of the render state as well.
     */
    public void extractRenderState(AvatarlikeEntity entity, AvatarRenderState state, float partialTick) {
        state.mainArm = entity.getMainArm();
        ItemStack main = entity.getItemInHand(InteractionHand.MAIN_HAND);
        ItemStack off = entity.getItemInHand(InteractionHand.OFF_HAND);
        state.rightHandItemStack = state.mainArm == HumanoidArm.RIGHT ? main : off;
        state.leftHandItemStack = state.mainArm == HumanoidArm.RIGHT ? off : main;
        state.rightHandItemState = new ItemStackRenderState(state.rightHandItemStack);
        state.leftHandItemState = new ItemStackRenderState(state.leftHandItemStack);
    }
}
