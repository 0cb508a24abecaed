// Stand-in for Brigadier's ArgumentType (not to be had here): the type of a command argument.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> { }
