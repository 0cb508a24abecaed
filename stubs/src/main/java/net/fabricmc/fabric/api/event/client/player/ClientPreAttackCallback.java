// Stand-in for Fabric's ClientPreAttackCallback (the API can't be had here): true from any listener cancels the attack.
package net.fabricmc.fabric.api.event.client.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;

public interface ClientPreAttackCallback {
    Event<ClientPreAttackCallback> EVENT = new Event<>(listeners -> (client, player, clickCount) -> {
        boolean cancel = false;
        for (ClientPreAttackCallback listener : listeners) cancel |= listener.onClientPlayerPreAttack(client, player, clickCount);
        return cancel;
    });

    boolean onClientPlayerPreAttack(Minecraft client, LocalPlayer player, int clickCount);
}
