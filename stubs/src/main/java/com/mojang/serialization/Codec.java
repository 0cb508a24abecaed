// Stand-in for DataFixerUpper's Codec (not to be had here): the two codecs the mod names, as markers.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Boolean> BOOL = new Codec<>() { };
    Codec<Integer> INT = new Codec<>() { };
}
