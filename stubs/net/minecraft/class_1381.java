// Stand-in for the game's ProjectileAttackGoal: shoots at the target at intervals within range.
package net.minecraft;

import java.util.EnumSet;

public class class_1381 extends class_1352 {
    private final class_1308 mob;
    private final class_1603 owner;
    private final double speed;
    private final int minInterval, maxInterval;
    private final float range;
    private int countdown = -1;

    public class_1381(class_1603 owner, double speed, int minInterval, int maxInterval, float range) {
        this.owner = owner;
        this.mob = (class_1308) owner;
        this.speed = speed;
        this.minInterval = minInterval;
        this.maxInterval = maxInterval;
        this.range = range;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 t = mob.method_5968();
        return t != null && t.method_5805();
    }

    @Override
    public void method_6270() { countdown = -1; }

    @Override
    public void method_6268() {
        class_1309 t = mob.method_5968();
        if (t == null) return;
        double d = mob.method_5858(t);
        if (d > range * range) mob.method_5942().method_6337(t.method_23317(), t.method_23318(), t.method_23321(), speed);
        else mob.method_5942().method_6340();
        mob.method_5988().method_6226(t, 30f, 30f);
        float f = (float) Math.sqrt(d) / range;
        if (--countdown == 0) {
            // The game skips the shot when it can't see the target; this stub checks only
            // distance, never line of sight.
            if (d > range * range) return;
            owner.method_7105(t, class_3532.method_15363(f, 0.1f, 1.0f));
            countdown = (int) Math.floor(f * (maxInterval - minInterval) + minInterval);
        } else if (countdown < 0) {
            countdown = (int) Math.floor(f * (maxInterval - minInterval) + minInterval);
        }
    }
}
