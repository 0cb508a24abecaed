// Stand-in for NeoForge's IConfigScreenFactory (the loader can't be had here): builds a mod's config screen for the mod list.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public interface IConfigScreenFactory {
    Screen createScreen(Minecraft client, Screen modListScreen);
}
