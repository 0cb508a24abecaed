// Stand-in for NeoForge's RegisterKeyMappingsEvent (the loader can't be had here).
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class RegisterKeyMappingsEvent extends Event implements IModBusEvent {
    public void registerCategory(KeyMapping.Category category) {
        KeyMapping.Category.REGISTERED.add(category);
    }

    public void register(KeyMapping mapping) {
        KeyMapping.REGISTERED.add(mapping);
    }
}
