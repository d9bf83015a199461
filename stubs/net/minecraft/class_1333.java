// Stand-in for the game's LookControl: turns the head toward a point, at most the given degrees a tick.
package net.minecraft;

public class class_1333 {
    private final class_1308 mob;
    private class_243 at;
    private float maxYaw = 10f;

    public class_1333(class_1308 mob) { this.mob = mob; }

    public void method_6226(class_1297 e, float maxYaw, float maxPitch) {
        at = new class_243(e.method_23317(), e.method_23320(), e.method_23321());
        this.maxYaw = maxYaw;
    }

    public void method_20248(double x, double y, double z) { at = new class_243(x, y, z); maxYaw = 10f; }

    public void tick() {
        if (at == null) return;
        float yaw = (float) Math.toDegrees(Math.atan2(at.field_1350 - mob.method_23321(), at.field_1352 - mob.method_23317())) - 90.0f;
        mob.field_6241 = class_3532.method_15388(mob.field_6241, yaw, maxYaw);
        at = null;
    }
}
