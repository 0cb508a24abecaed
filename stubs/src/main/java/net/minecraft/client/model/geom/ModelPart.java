// Stand-in for Minecraft's ModelPart (the game can't be had here): a part's rotations.
package net.minecraft.client.model.geom;

public class ModelPart {
    public float xRot;
    public float yRot;
    public float zRot;

    public void resetPose() {
        xRot = 0;
        yRot = 0;
        zRot = 0;
    }
}
