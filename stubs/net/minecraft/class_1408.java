// Stand-in for the game's EntityNavigation: moves the mob straight toward its target at its speed; idle once there.
package net.minecraft;

public class class_1408 {
    protected final class_1308 mob;
    private class_243 target;
    private double speed;

    public class_1408(class_1308 mob, class_1937 world) { this.mob = mob; }

    public boolean method_6337(double x, double y, double z, double speed) {
        target = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    public void method_6340() { target = null; }
    public boolean method_6357() { return target == null; }
    public void setSpeed(double speed) { this.speed = speed; }
    public void method_6354(boolean b) {}
    public void method_70687(boolean b) {}

    /** Whether the mob flies to its target rather than walking on the ground. */
    protected boolean flies() { return false; }

    public void tick() {
        if (target == null) return;
        class_243 d = target.method_1020(mob.method_73189());
        if (!flies()) d = new class_243(d.field_1352, 0, d.field_1350);
        double step = mob.method_6029() * speed * 0.5, dist = Math.sqrt(d.method_1027());
        if (dist <= Math.max(step, 0.3)) {
            target = null;
            mob.method_18799(d.method_1021(1.0).method_1031(0, flies() ? 0 : mob.method_18798().field_1351, 0));
            return;
        }
        class_243 v = d.method_1021(step / dist);
        mob.method_18800(v.field_1352, flies() ? v.field_1351 : mob.method_18798().field_1351, v.field_1350);
        float yaw = (float) Math.toDegrees(Math.atan2(d.field_1350, d.field_1352)) - 90.0f;
        mob.method_36456(yaw);
        mob.field_6283 = yaw;
    }
}
