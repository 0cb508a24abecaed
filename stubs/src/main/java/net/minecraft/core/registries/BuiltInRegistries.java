// Stand-in for Minecraft's BuiltInRegistries (the game can't be had here): the two registries the mod uses.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.gamerules.GameRule;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>("item");
    public static final Registry<GameRule<?>> GAME_RULE = new Registry<>("game_rule");
}
