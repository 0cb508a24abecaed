package net.cyrirex.inspectanimations.client;

import java.nio.file.Files;

import net.cyrirex.inspectanimations.iface.IAnimationState;
import net.cyrirex.standin.LoaderHost;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mod through a loader once per test class (each class runs in a JVM of its own, with
 * its own config folder) and joins the world around each test, holding a sword.
 */
abstract class SessionTest {
    static LoaderHost host;
    static final Minecraft client = Minecraft.getInstance();
    final ItemStack sword = new ItemStack(Items.DIAMOND_SWORD);

    static void load(LoaderHost loader) throws Exception {
        System.setProperty("fml.configDir", Files.createTempDirectory("config").toString());
        host = loader;
        host.start();
    }

    @BeforeEach
    void join() {
        host.login();
        client.player.setItemInHand(InteractionHand.MAIN_HAND, sword);
        host.self.connection.sent.clear();
    }

    @AfterEach
    void leave() {
        AnimationHelper.cancelAnimation(client.player);
        host.logout();
        host.other.connection.sent.clear();
    }

    static IAnimationState state(Object holder) {
        return (IAnimationState) holder;
    }

    void press(String key) {
        host.press(LoaderHost.mapping("key.inspectanimations." + key));
    }
}
