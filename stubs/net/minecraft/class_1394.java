// Stand-in for the game's WanderAroundFarGoal: plain, its behaviour is the game's alone.
package net.minecraft;

public class class_1394 extends class_1379 {
    public class_1394(class_1314 mob, double speed) {
        super(mob, speed);
    }
}
