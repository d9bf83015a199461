// Stand-in for the game's FollowParentGoal: plain, its behaviour is the game's alone.
package net.minecraft;

public class class_1353 extends class_1352 {
    public class_1353(class_1429 animal, double speed) {
    }

    @Override
    public boolean method_6264() { return false; }
}
