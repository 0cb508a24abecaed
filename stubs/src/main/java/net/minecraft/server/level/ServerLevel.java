// Stand-in for Minecraft's ServerLevel (the game can't be had here): the players in it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ServerLevel extends Level {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> players() {
        return players;
    }

    /** The players closer than radius to pos. */
    public List<ServerPlayer> playersWithin(Vec3 pos, double radius) {
        return players.stream().filter(player -> player.position().distanceToSqr(pos) < radius * radius).toList();
    }
}
