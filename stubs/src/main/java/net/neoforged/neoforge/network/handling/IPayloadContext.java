// Stand-in for NeoForge's IPayloadContext (the loader can't be had here): the player a payload came from or goes to.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();
}
