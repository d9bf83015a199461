// Stand-in for the game's EscapeDangerGoal: when hurt, runs to the spot that findTarget picks.
package net.minecraft;

import java.util.EnumSet;

public class class_1374 extends class_1352 {
    protected final class_1314 mob;
    protected final double speed;
    protected double field_6547, field_6546, field_6550;

    public class_1374(class_1314 mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405));
    }

    /**
     * Only an attacker starts the escape here; the game also starts it when the mob is on fire.
     */
    @Override
    public boolean method_6264() { return mob.method_6065() != null && method_6301(); }

    protected boolean method_6301() {
        class_243 v = class_5532.method_31510(mob, 5, 4);
        if (v == null) return false;
        field_6547 = v.field_1352; field_6546 = v.field_1351; field_6550 = v.field_1350;
        return true;
    }

    @Override
    public void method_6269() { mob.method_5942().method_6337(field_6547, field_6546, field_6550, speed); }

    @Override
    public boolean method_6266() { return !mob.method_5942().method_6357(); }
}
