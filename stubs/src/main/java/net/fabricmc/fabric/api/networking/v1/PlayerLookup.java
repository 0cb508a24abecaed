// Stand-in for Fabric's PlayerLookup (the API can't be had here).
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PlayerLookup {
    public static Collection<ServerPlayer> around(Level level, Vec3 pos, double radius) {
        return ((ServerLevel) level).playersWithin(pos, radius);
    }
}
