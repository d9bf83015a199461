// Stand-in for the game's MeleeAttackGoal: closes in on the target and attacks within reach, with a cooldown.
package net.minecraft;

import java.util.EnumSet;

public class class_1366 extends class_1352 {
    protected final class_1314 mob;
    private final double speed;
    private int cooldown, repath;

    /**
     * pauseWhenMobIdle is ignored here; in the game it decides whether the goal keeps running
     * after the mob's path ends.
     */
    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 t = mob.method_5968();
        return t != null && t.method_5805();
    }

    @Override
    public boolean method_6266() { return method_6264() && mob.method_18395(mob.method_5968()); }

    @Override
    public void method_6269() { cooldown = 0; repath = 0; }

    @Override
    public void method_6270() { mob.method_5942().method_6340(); }

    @Override
    public void method_6268() {
        class_1309 t = mob.method_5968();
        if (t == null) return;
        mob.method_5988().method_6226(t, 30f, 30f);
        if (--repath <= 0) {
            repath = 4;
            mob.method_5942().method_6337(t.method_23317(), t.method_23318(), t.method_23321(), speed);
        }
        if (cooldown > 0) cooldown--;
        double reach = mob.method_5864().width * 2.0 * mob.method_5864().width * 2.0 + t.method_5864().width;
        if (cooldown <= 0 && mob.method_5858(t) <= reach) {
            cooldown = 20;
            mob.method_6121((class_3218) mob.method_73183(), t);
        }
    }
}
