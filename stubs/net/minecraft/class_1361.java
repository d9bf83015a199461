// Stand-in for the game's LookAtEntityGoal: plain, its behaviour is the game's alone.
package net.minecraft;

public class class_1361 extends class_1352 {
    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) {
        method_6265(java.util.EnumSet.of(class_4134.field_18406));
    }

    @Override
    public boolean method_6264() { return false; }
}
