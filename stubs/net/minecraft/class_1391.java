// Stand-in for the game's TemptGoal: plain, its behaviour is the game's alone.
package net.minecraft;

public class class_1391 extends class_1352 {
    public class_1391(class_1314 mob, double speed, java.util.function.Predicate<class_1799> food, boolean canBeScared) {
        method_6265(java.util.EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() { return false; }
}
