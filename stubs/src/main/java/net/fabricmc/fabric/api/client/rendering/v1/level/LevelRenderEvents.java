// Stand-in for Fabric's LevelRenderEvents (the API can't be had here).
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.multiplayer.ClientLevel;

public class LevelRenderEvents {
    public static final Event<EndMain> END_MAIN = new Event<>(listeners -> level -> listeners.forEach(l -> l.endMain(level)));

    public interface EndMain {
        void endMain(ClientLevel level);
    }
}
