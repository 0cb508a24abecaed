// Stand-in for Minecraft's RegistryFriendlyByteBuf (the game can't be had here).
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf { }
