// Stand-in for Minecraft's ByteBufCodecs (the game can't be had here): the two codecs the mod uses.
package net.minecraft.network.codec;

import net.minecraft.network.FriendlyByteBuf;

public class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, Integer> INT = new StreamCodec<>() {
        @Override public Integer decode(FriendlyByteBuf buf) {
            return buf.readInt();
        }

        @Override public void encode(FriendlyByteBuf buf, Integer value) {
            buf.writeInt(value);
        }
    };
    public static final StreamCodec<FriendlyByteBuf, Boolean> BOOL = new StreamCodec<>() {
        @Override public Boolean decode(FriendlyByteBuf buf) {
            return buf.readBoolean();
        }

        @Override public void encode(FriendlyByteBuf buf, Boolean value) {
            buf.writeBoolean(value);
        }
    };
}
