// Stand-in for Minecraft's Identifier (the game can't be had here): validates like the game.
package net.minecraft.resources;

import net.minecraft.IdentifierException;

public record Identifier(String getNamespace, String getPath) {
    public Identifier {
        if (!getNamespace.matches("[a-z0-9_.-]*")) {
            throw new IdentifierException("Non [a-z0-9_.-] character in namespace of location: " + getNamespace + ":" + getPath);
        }
        if (!getPath.matches("[a-z0-9/._-]*")) {
            throw new IdentifierException("Non [a-z0-9/._-] character in path of location: " + getNamespace + ":" + getPath);
        }
    }

    public static Identifier fromNamespaceAndPath(String namespace, String path) {
        return new Identifier(namespace, path);
    }

    /** Text without a ':' names the minecraft namespace. */
    public static Identifier parse(String text) {
        int colon = text.indexOf(':');
        return colon < 0 ? new Identifier("minecraft", text) : new Identifier(text.substring(0, colon), text.substring(colon + 1));
    }

    @Override public String toString() {
        return getNamespace + ":" + getPath;
    }
}
