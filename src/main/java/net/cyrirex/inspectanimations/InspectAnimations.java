/*
 * Holds the mod's id, version, display name, logger and platform object, and provides the common
 * and client start-up hooks. The client hook loads the config, seeds the selected animation from
 * the configured default, and fills ClientVars.cachedTags with every TagKey constant that ItemTags
 * declares. Each tag is keyed by its location string, so custom animation entries can find vanilla
 * tags without building new keys.
 */
package net.cyrirex.inspectanimations;

import java.util.Arrays;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.cyrirex.inspectanimations.client.ClientVars;
import net.cyrirex.inspectanimations.client.InspectConfig;
import net.cyrirex.inspectanimations.platform.Platform;
import net.cyrirex.inspectanimations.platform.neoforge.NeoforgePlatform;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InspectAnimations {
    public static final String MOD_ID = "inspectanimations";
    public static final String MOD_VERSION = "0.2.5";
    public static final String MOD_FRIENDLY_NAME = "Inspect Animations";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Built once during class initialization, so xplat() hands out the same instance on every
     * call.
     */
    private static final Platform PLATFORM = createPlatformInstance();

    public static void onInitialize() {
        LOGGER.debug("Initializing {} on {}", MOD_ID, xplat().loader());
        LOGGER.debug("{}: { version: {}; friendly_name: {} }", MOD_ID, MOD_VERSION, MOD_FRIENDLY_NAME);
    }

    public static void onInitializeClient() {
        LOGGER.debug("Initializing {} Client on {}", MOD_ID, xplat().loader());
        LOGGER.debug("{}: { version: {}; friendly_name: {} }", MOD_ID, MOD_VERSION, MOD_FRIENDLY_NAME);
        InspectConfig.HANDLER.load();
        ClientVars.selectedAnimation = InspectConfig.defaultAnimation;

        // Reflection over the public fields of ItemTags; only fields whose declared type is
        // exactly TagKey are read, and each is keyed in "namespace:path" form, the form
        // checkCustomItemAnimation looks up after stripping '#'.
        Arrays.stream(ItemTags.class.getFields()).forEach(field -> {
            if (field.getType() == TagKey.class) {
                try {
                    TagKey<Item> tag = (TagKey<Item>) field.get(null);
                    ClientVars.cachedTags.put(tag.location().toString(), tag);
                } catch (IllegalAccessException e) {
                    InspectAnimations.LOGGER.error("Could not get field while loading tags: {}", field);
                    // An unreadable field aborts client start-up rather than leaving the tag cache
                    // half filled.
                    throw new RuntimeException(e);
                }
            }
        });

        LOGGER.info("Cached vanilla tags for {}: {}", MOD_ID, ClientVars.cachedTags.size());
    }

    public static Platform xplat() {
        return PLATFORM;
    }

    private static Platform createPlatformInstance() {
        return new NeoforgePlatform();
    }

    /**
     * Builds an identifier in this mod's own namespace.
     */
    public static Identifier id(String path) {
        return id(MOD_ID, path);
    }

    private static Identifier id(String namespace, String path) {
        return Identifier.fromNamespaceAndPath(namespace, path);
    }
}
