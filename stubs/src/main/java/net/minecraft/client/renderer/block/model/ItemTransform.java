// Stand-in for Minecraft's ItemTransform (the game can't be had here): a display rotation in degrees.
package net.minecraft.client.renderer.block.model;

import org.joml.Vector3fc;

public record ItemTransform(Vector3fc rotation) { }
