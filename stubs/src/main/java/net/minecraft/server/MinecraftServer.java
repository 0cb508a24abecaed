// Stand-in for Minecraft's MinecraftServer (the game can't be had here): an in-JVM server with one overworld.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel();

    public ServerLevel overworld() {
        return overworld;
    }
}
