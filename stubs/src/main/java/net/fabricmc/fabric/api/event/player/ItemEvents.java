// Stand-in for Fabric's ItemEvents (the API can't be had here): the first listener that answers takes over the use.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ItemEvents {
    public static final Event<UseOn> USE_ON = new Event<>(listeners -> context -> {
        for (UseOn listener : listeners) {
            InteractionResult result = listener.useOn(context);
            if (result != null) return result;
        }
        return null;
    });
    public static final Event<Use> USE = new Event<>(listeners -> (level, player, hand) -> {
        for (Use listener : listeners) {
            InteractionResult result = listener.use(level, player, hand);
            if (result != null) return result;
        }
        return null;
    });

    public interface UseOn {
        InteractionResult useOn(UseOnContext context);
    }

    public interface Use {
        InteractionResult use(Level level, Player player, InteractionHand hand);
    }
}
