// Stand-in for the game's LookAroundGoal: plain, its behaviour is the game's alone.
package net.minecraft;

public class class_1376 extends class_1352 {
    public class_1376(class_1308 mob) {
        method_6265(java.util.EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() { return false; }
}
