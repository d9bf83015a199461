// Stand-in for the game's FlyGoal: plain, its behaviour is the game's alone.
package net.minecraft;

public class class_1395 extends class_1352 {
    public class_1395(class_1314 mob, double speed) {
        method_6265(java.util.EnumSet.of(class_4134.field_18405));
    }

    @Override
    public boolean method_6264() { return false; }
}
