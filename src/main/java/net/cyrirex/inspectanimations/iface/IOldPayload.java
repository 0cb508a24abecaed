/*
 * Exposes an Identifier together with a FriendlyByteBuf through two getters.
 */
package net.cyrirex.inspectanimations.iface;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.Identifier;

public interface IOldPayload {
	Identifier getIdentifier();
	FriendlyByteBuf getBuf();
}
