/*
 * Tests how the inspect key picks an animation from the held item: the block override, the
 * per-item and per-tag lists in customItemAnimations, the RANDOM selection, and the removal of a
 * malformed tag. Each test sets the static config flags it needs, inspects, and reads back the
 * animation the player's state holds.
 */
package net.cyrirex.inspectanimations.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.cyrirex.inspectanimations.Animation;
import net.cyrirex.inspectanimations.InspectAnimations;
import net.cyrirex.standin.NeoForgeHost;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CustomItemTest extends SessionTest {
    @BeforeAll
    static void start() throws Exception {
        load(new NeoForgeHost());
    }

    /**
     * Puts the item in the main hand, presses inspect, and returns the animation that results.
     */
    Animation inspect(Item item) {
        client.player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        press("inspect");
        return state(client.player).inspectanimations$getAnimation();
    }

    @Test
    void blockItemsGetTheCustomBlockAnimation() {
        InspectConfig.doCustomBlockAnimation = true;
        InspectConfig.customBlockAnimation = Animation.FLIP;
        assertEquals(Animation.FLIP, inspect(Items.STONE));
        // The flag is cleared so that the block override does not decide the animation for later
        // items.
        InspectConfig.doCustomBlockAnimation = false;
    }

    @Test
    void itemIdsThenTagsPickTheAnimation() {
        InspectConfig.doCustomItemAnimations = true;
        ClientVars.selectedAnimation = Animation.TURN;
        // With TURN selected, TRIDENT still gets FLIP and IRON_AXE gets TOSS, so a list match
        // overrides the selection. This test does not add these entries itself.
        assertEquals(Animation.FLIP, inspect(Items.TRIDENT));
        assertEquals(Animation.TOSS, inspect(Items.IRON_AXE));
        // A tag entry added under NONE. STICK still resolves to TOSS, and the tag is cached under
        // its id without the leading #, so tags met during lookup are cached.
        InspectConfig.customItemAnimations.get(Animation.NONE).add("#minecraft:not_cached");
        assertEquals(Animation.TOSS, inspect(Items.STICK));
        assertTrue(ClientVars.cachedTags.containsKey("minecraft:not_cached"));
    }

    @Test
    void randomSelectionHasNoListOfItsOwn() {
        InspectConfig.doCustomItemAnimations = true;
        ClientVars.selectedAnimation = Animation.RANDOM;
        // Under RANDOM, STICK must get one of the animations RANDOM picks from, never RANDOM
        // itself, while TRIDENT keeps its FLIP entry.
        assertTrue(Animation.animations.contains(inspect(Items.STICK)));
        assertEquals(Animation.FLIP, inspect(Items.TRIDENT));
    }

    @Test
    void malformedTagIsRemovedFromItsListAndSaved() throws Exception {
        InspectConfig.doCustomItemAnimations = true;
        // A string with spaces cannot parse as a tag id. A single inspect must drop it from the
        // NONE list and save the config, which the file check below confirms.
        InspectConfig.customItemAnimations.get(Animation.NONE).add("#Not A Tag");
        inspect(Items.IRON_PICKAXE);
        assertFalse(InspectConfig.customItemAnimations.get(Animation.NONE).contains("#Not A Tag"));
        String saved = Files.readString(InspectAnimations.xplat().getConfigPath().resolve("inspect-animations.json5"));
        assertTrue(saved.contains("\"doCustomItemAnimations\": true") && !saved.contains("Not A Tag"));
    }
}
