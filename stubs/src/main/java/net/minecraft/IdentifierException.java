// Stand-in for Minecraft's IdentifierException (the game can't be had here).
package net.minecraft;

public class IdentifierException extends RuntimeException {
    public IdentifierException(String message) {
        super(message);
    }
}
