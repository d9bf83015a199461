// Stand-in for the game's AquaticMoveControl: plain.
package net.minecraft;

public class class_5757 extends class_1335 {
    public class_5757(class_1308 mob, int pitchChange, int yawChange, float speedInWater, float speedInAir, boolean buoyant) { super(mob); }
}
