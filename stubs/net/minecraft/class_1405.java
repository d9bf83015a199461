// Stand-in for the game's TrackTargetGoal: keeps a target while it lives, can be targeted and is within follow range.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1405 extends class_1352 {
    protected final class_1308 mob;

    protected class_1405(class_1308 mob) {
        this.mob = mob;
        method_6265(EnumSet.of(class_4134.TARGET));
    }

    @Override
    public boolean method_6266() {
        class_1309 t = mob.method_5968();
        double range = mob.method_45325(class_5134.field_23717);
        return t != null && t.method_5805() && mob.method_18395(t) && mob.method_5858(t) <= range * range;
    }

    @Override
    public void method_6270() { mob.method_5980(null); }
}
