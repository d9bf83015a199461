// Stand-in for the game's RevengeGoal: targets the mob's attacker once per new attack.
package net.minecraft;

public class class_1399 extends class_1405 {
    private int lastAttackedTime = -1;

    public class_1399(class_1314 mob, Class<?>... noRevengeTypes) { super(mob); }

    @Override
    public boolean method_6264() {
        class_1309 a = mob.method_6065();
        return a != null && mob.lastAttackedTime != lastAttackedTime && a.method_5805() && mob.method_18395(a);
    }

    @Override
    public void method_6269() {
        mob.method_5980(mob.method_6065());
        lastAttackedTime = mob.lastAttackedTime;
    }
}
