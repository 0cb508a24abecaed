// Stand-in for Minecraft's ServerLevel (the game can't be had here): the players in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> players() {
        return players;
    }
}
