// Stand-in for NeoForge's RenderFrameEvent (the loader can't be had here).
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class RenderFrameEvent extends Event {
    public static class Post extends RenderFrameEvent { }
}
