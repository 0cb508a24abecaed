// Stand-in for Minecraft's ItemTags (the game can't be had here): a few of the game's item tags; Items binds their members.
package net.minecraft.tags;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> SWORDS = create("swords");
    public static final TagKey<Item> AXES = create("axes");
    public static final TagKey<Item> PICKAXES = create("pickaxes");

    private static TagKey<Item> create(String name) {
        return TagKey.create(BuiltInRegistries.ITEM.key(), Identifier.parse(name));
    }
}
