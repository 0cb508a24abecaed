// Stand-in for the host's part (the game and a mod loader): a world with two players on an in-JVM server, the
// loader's start, tick, frame, join and leave hooks, and the short session the README's start commands run.
package net.cyrirex.standin;

import java.text.DecimalFormat;

import com.mojang.blaze3d.vertex.PoseStack;

import org.joml.Vector3f;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public abstract class LoaderHost {
    public final Minecraft client = Minecraft.getInstance();
    public final MinecraftServer server = new MinecraftServer();
    /** The player of this client, and another one 10 blocks away. */
    public final ServerPlayer self = new ServerPlayer(server.overworld(), 1, 0, 64, 0);
    public final ServerPlayer other = new ServerPlayer(server.overworld(), 2, 10, 64, 0);
    public final AvatarRenderer<AbstractClientPlayer> renderer = new AvatarRenderer<>(new EntityRendererProvider.Context());

    /** Loads the mod as the loader does, through its loading events. */
    public abstract void start() throws Exception;

    /** The end of a client tick; queued tasks run after it. */
    public abstract void tick();

    /** The end of a rendered frame. */
    public abstract void frame();

    protected abstract void joined();

    protected abstract void leaving();

    public void login() {
        client.joinWorld(server, self);
        joined();
    }

    public void logout() {
        leaving();
        client.disconnect();
    }

    public static KeyMapping mapping(String name) {
        return KeyMapping.REGISTERED.stream().filter(mapping -> mapping.getName().equals(name)).findFirst().orElseThrow();
    }

    /** Presses a key for one tick and releases it on the next. */
    public void press(KeyMapping key) {
        key.setDown(true);
        tick();
        key.setDown(false);
        tick();
    }

    /** Draws the player as others see him and returns what was submitted. */
    public SubmitNodeCollector render(AbstractClientPlayer player) {
        AvatarRenderState state = renderer.createRenderState();
        renderer.extractRenderState(player, state, 0);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(state, new PoseStack(), collector);
        return collector;
    }

    /** One short inspect: join, hold a sword, press the inspect key, render a few frames, leave. */
    protected void session() throws Exception {
        start();
        login();
        System.out.println("Handshake sent on join: " + self.connection.sent);
        client.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND_SWORD));
        press(mapping("key.inspectanimations.inspect"));
        System.out.println("Relayed to player " + other.getId() + ": " + other.connection.sent);
        DecimalFormat format = new DecimalFormat("0.000");
        for (int frame = 1; frame <= 3; frame++) {
            Thread.sleep(30);
            frame();
            SubmitNodeCollector drawn = render(client.player);
            System.out.println("Frame " + frame + ": right arm xRot " + format.format(renderer.getModel().rightArm.xRot)
                    + ", sword at " + drawn.items.get(0).pose().getTranslation(new Vector3f()).toString(format));
        }
        logout();
        System.out.println("Left the server; connection " + client.getConnection());
    }
}
