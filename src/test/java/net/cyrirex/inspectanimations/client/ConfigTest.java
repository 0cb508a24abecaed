/*
 * Tests the config screen, the mod-list screen factory and JSON5 loading in a NeoForge session.
 * One test opens the screen through key presses, changes two options and saves. It then checks the
 * saved values, that the running inspection stopped, and the written file. Another deletes the
 * file to check that the initial values survive a load, then writes a hand-made JSON5 file and
 * reads it back.
 */
package net.cyrirex.inspectanimations.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import dev.isxander.yacl3.gui.YACLScreen;
import net.cyrirex.inspectanimations.Animation;
import net.cyrirex.inspectanimations.InspectAnimations;
import net.cyrirex.standin.NeoForgeHost;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ConfigTest extends SessionTest {
    /**
     * The file that the handler's load reads and that save writes, inside the directory the
     * platform reports.
     */
    final Path file = InspectAnimations.xplat().getConfigPath().resolve("inspect-animations.json5");

    @BeforeAll
    static void start() throws Exception {
        load(new NeoForgeHost());
    }

    @Test
    void configKeyOpensTheScreenWhoseSaveAppliesCancelsAndWrites() throws Exception {
        Screen previous = new Screen();
        client.gui.setScreen(previous);
        // Inspect is pressed first so that an animation is running when the screen saves; the
        // asserts below then show that saving ends it.
        press("inspect");
        press("config");
        YACLScreen screen = (YACLScreen) client.gui.screen();
        // The screen must return to whichever screen was open before it.
        assertSame(previous, screen.parent);
        screen.<Integer>option("Turn Duration").requestSet(1234);
        screen.<Boolean>option("Enable Toss").requestSet(false);
        screen.save();
        // The 1234 requested comes back as 1240, so save adjusts the value before applying it to
        // the static field.
        assertEquals(1240, InspectConfig.turnDuration);
        assertFalse(InspectConfig.toss);
        assertFalse(ClientVars.isInspecting);
        assertEquals(Animation.NONE, state(client.player).inspectanimations$getAnimation());
        // The file holds the same adjusted value as the field.
        assertTrue(Files.readString(file).contains("\"turnDuration\": 1240"));
    }

    @Test
    void modListFactoryGivesTheScreen() {
        Screen modList = new Screen();
        // The factory registered as an extension point must use the screen passed in, here the mod
        // list, as the parent.
        Screen screen = ModLoadingContext.get().getExtensionPoint(IConfigScreenFactory.class).orElseThrow().createScreen(client, modList);
        assertSame(modList, ((YACLScreen) screen).parent);
    }

    @Test
    void loadKeepsInitialValuesWithoutAFileAndReadsJson5Back() throws Exception {
        // With no file present, load keeps the initial TURN rather than failing.
        Files.deleteIfExists(file);
        InspectConfig.HANDLER.load();
        assertEquals(Animation.TURN, InspectConfig.defaultAnimation);
        // The leading line comment tests JSON5 syntax. The map keyed by an animation name tests
        // that enum keys read back as constants holding a set of tag strings.
        Files.writeString(file, """
                // written by hand
                {"defaultAnimation": "FLIP", "flipLoops": 7, "customItemAnimations": {"TOSS": ["#minecraft:axes"]}}
                """);
        InspectConfig.HANDLER.load();
        assertEquals(Animation.FLIP, InspectConfig.defaultAnimation);
        assertEquals(7, InspectConfig.flipLoops);
        assertEquals(Set.of("#minecraft:axes"), InspectConfig.customItemAnimations.get(Animation.TOSS));
    }
}
