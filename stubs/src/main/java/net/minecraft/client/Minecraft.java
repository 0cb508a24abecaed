// Stand-in for Minecraft's Minecraft client (the game can't be had here): player, level, gui, connection and the task queue.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Gui gui = new Gui();
    public LocalPlayer player;
    public ClientLevel level;
    private ClientPacketListener connection;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks, as the game does once a tick. */
    public void runTasks() {
        while (!tasks.isEmpty()) tasks.poll().run();
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    /** Joins the server as the given player: the other players in his level become remote players here. */
    public void joinWorld(MinecraftServer server, ServerPlayer self) {
        level = new ClientLevel();
        for (ServerPlayer other : server.overworld().players()) {
            AbstractClientPlayer seen = other == self ? new LocalPlayer(level, other.getId()) : new RemotePlayer(level, other.getId());
            seen.setPos(other.getX(), other.getY(), other.getZ());
            level.addEntity(seen);
            if (other == self) player = (LocalPlayer) seen;
        }
        connection = new ClientPacketListener(self.connection);
    }

    public void disconnect() {
        connection.disconnect();
        connection = null;
        player = null;
        level = null;
    }
}
