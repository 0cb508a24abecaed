// Stand-in for Minecraft's Avatar (the game can't be had here): a humanoid with a main arm.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Avatar extends LivingEntity {
    private HumanoidArm mainArm = HumanoidArm.RIGHT;

    protected Avatar(Level level, int id) {
        super(level, id);
    }

    public HumanoidArm getMainArm() {
        return mainArm;
    }

    public void setMainArm(HumanoidArm mainArm) {
        this.mainArm = mainArm;
    }
}
