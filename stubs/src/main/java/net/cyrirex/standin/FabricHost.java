// Stand-in for Fabric Loader: instantiates the entrypoints fabric.mod.json names, runs them, then plays the session
// through the Fabric API's events.
package net.cyrirex.standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.Collections;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public class FabricHost extends LoaderHost {
    public static void main(String[] args) throws Exception {
        new FabricHost().session();
    }

    /** Every mod's main entrypoints run before any client entrypoint. */
    @Override public void start() throws Exception {
        for (String kind : new String[]{"main", "client"}) {
            for (URL metadata : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(metadata.openStream())) {
                    JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (!entrypoints.has(kind)) continue;
                    for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
                        // Each entry is read as a plain class name and made through its
                        // no-argument constructor; Fabric Loader also takes entries as objects
                        // with a value and an adapter, and field or method references written with
                        // "::".
                        Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                        if (kind.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                        else ((ClientModInitializer) entrypoint).onInitializeClient();
                    }
                }
            }
        }
    }

    @Override public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        client.runTasks();
    }

    @Override public void frame() {
        LevelRenderEvents.END_MAIN.invoker().endMain(client.level);
    }

    @Override protected void joined() {
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(self.connection, self.connection::send, server);
    }

    @Override protected void leaving() {
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(client.getConnection(), client);
    }
}
