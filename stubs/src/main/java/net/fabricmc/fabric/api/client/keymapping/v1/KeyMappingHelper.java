// Stand-in for Fabric's KeyMappingHelper (the API can't be had here).
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping mapping) {
        KeyMapping.REGISTERED.add(mapping);
        return mapping;
    }
}
