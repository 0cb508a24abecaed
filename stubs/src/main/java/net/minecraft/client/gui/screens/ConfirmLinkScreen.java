// Stand-in for Minecraft's ConfirmLinkScreen (the game can't be had here): asks before a link opens; nothing opens here.
package net.minecraft.client.gui.screens;

import java.net.URI;

import net.minecraft.client.Minecraft;

public class ConfirmLinkScreen extends Screen {
    public final Screen parent;
    public final URI uri;

    public ConfirmLinkScreen(Screen parent, URI uri) {
        this.parent = parent;
        this.uri = uri;
    }

    public static void confirmLinkNow(Screen parent, URI uri) {
        Minecraft.getInstance().gui.setScreen(new ConfirmLinkScreen(parent, uri));
    }
}
