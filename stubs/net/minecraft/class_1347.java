// Stand-in for the game's SwimGoal: plain, its behaviour is the game's alone.
package net.minecraft;

public class class_1347 extends class_1352 {
    public class_1347(class_1308 mob) {
        method_6265(java.util.EnumSet.of(class_4134.field_18407));
    }

    @Override
    public boolean method_6264() { return false; }
}
