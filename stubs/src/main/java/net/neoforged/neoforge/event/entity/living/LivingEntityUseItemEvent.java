// Stand-in for NeoForge's LivingEntityUseItemEvent (the loader can't be had here): an entity uses its item.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class LivingEntityUseItemEvent extends Event {
    private final LivingEntity entity;

    public LivingEntityUseItemEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public LivingEntity getEntity() {
        return entity;
    }
}
