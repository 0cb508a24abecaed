// Stand-in for Minecraft's SubmitNodeCollector (the game can't be had here): records each submitted item with its pose.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;

import net.minecraft.world.item.ItemStack;

public class SubmitNodeCollector {
    public final List<SubmittedItem> items = new ArrayList<>();

    public void submitItem(ItemStack stack, Matrix4f pose) {
        items.add(new SubmittedItem(stack, pose));
    }

    public record SubmittedItem(ItemStack stack, Matrix4f pose) { }
}
