// Stand-in for Minecraft's Gui (the game can't be had here): the open screen and the overlay message, kept for the host to read.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Gui {
    private Screen screen;
    private Component overlayMessage;

    public Screen screen() {
        return screen;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
    }

    public Component overlayMessage() {
        return overlayMessage;
    }

    public void setOverlayMessage(Component overlayMessage) {
        this.overlayMessage = overlayMessage;
    }
}
