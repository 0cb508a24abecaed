// Stand-in for Minecraft's Entity (the game can't be had here): id, level and position.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    /**
     * Ids come from the constructor here, while the game's Entity draws them from a shared
     * counter.
     */
    private final int id;
    private Vec3 position = new Vec3(0, 0, 0);

    protected Entity(Level level, int id) {
        this.level = level;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public double getX() {
        return position.x();
    }

    public double getY() {
        return position.y();
    }

    public double getZ() {
        return position.z();
    }
}
