/*
 * Checks that each translation key the code builds has English text. The keys are the switch
 * message, the mod's key category, every key mapping name, each animation's name and description
 * keys, and every public final String constant on InspectConfig except ITEM_TAG_URL.
 */
package net.cyrirex.inspectanimations.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.cyrirex.inspectanimations.Animation;
import net.cyrirex.inspectanimations.platform.fabric.FabricClientEntrypoint;
import net.minecraft.client.KeyMapping;
import net.minecraft.locale.Language;

import org.junit.jupiter.api.Test;

class LangTest {
    @Test
    void everyKeyTheCodeNamesHasEnglishText() throws Exception {
        // Constructed first so that the key mappings and category it registers are there to be
        // read below.
        new FabricClientEntrypoint();
        List<String> keys = new ArrayList<>(List.of("text.inspectanimations.switch_animation",
                KeyMapping.Category.REGISTERED.get(0).translationKey()));
        KeyMapping.REGISTERED.forEach(mapping -> keys.add(mapping.getName()));
        for (Animation animation : Animation.values()) {
            keys.add(animation.getTranslationKey());
            keys.add(animation.getTranslationKey() + ".description");
        }
        for (Field field : InspectConfig.class.getFields()) {
            // Fields are read with get(null), so only static constants qualify. ITEM_TAG_URL is
            // skipped.
            if (field.getType() == String.class && Modifier.isFinal(field.getModifiers()) && !field.getName().equals("ITEM_TAG_URL")) {
                keys.add((String) field.get(null));
            }
        }
        // The size floor fails the test if the collection step finds too few keys, for example if
        // no mappings were registered.
        assertTrue(keys.size() > 40);
        for (String key : keys) assertTrue(Language.getInstance().has(key), key);
    }
}
