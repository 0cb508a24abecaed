// Stand-in for Minecraft's Items (the game can't be had here): a few of the game's items, registered with their tags.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;

public class Items {
    public static final Item STICK = register("stick", new Item());
    public static final Item TRIDENT = register("trident", new Item());
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(), ItemTags.SWORDS);
    public static final Item NETHERITE_SWORD = register("netherite_sword", new Item(), ItemTags.SWORDS);
    public static final Item IRON_AXE = register("iron_axe", new Item(), ItemTags.AXES);
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new Item(), ItemTags.PICKAXES);
    public static final Item STONE = register("stone", new BlockItem());

    @SafeVarargs
    private static Item register(String name, Item item, TagKey<Item>... tags) {
        BuiltInRegistries.ITEM.register(Identifier.parse(name), item);
        // Tags are bound at registration here, while the game binds item tags from data packs.
        for (TagKey<Item> tag : tags) BuiltInRegistries.ITEM.bindTag(tag, item);
        return item;
    }
}
