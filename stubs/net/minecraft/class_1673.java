// Stand-in for the game's LlamaSpitEntity: flies with its velocity, slowing and falling, and hurts the first living entity its step passes through.
package net.minecraft;

public class class_1673 extends class_1297 {
    private class_1297 owner;

    public class_1673(class_1299<? extends class_1673> type, class_1937 world) { super(type, world); }

    public void method_7432(class_1297 owner) { this.owner = owner; }
    public class_1297 getOwner() { return owner; }

    public void method_7485(double x, double y, double z, float speed, float divergence) {
        method_18799(new class_243(x, y, z).method_1029().method_1021(speed));
    }

    /** One step: the nearest living entity on the way is hit, else the spit moves, then slows by 1% and falls by 0.06. */
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_73183().method_8608()) return;
        class_243 from = method_73189(), v = method_18798();
        class_238 sweep = new class_238(from.field_1352, from.field_1351, from.field_1350,
                from.field_1352 + v.field_1352, from.field_1351 + v.field_1351, from.field_1350 + v.field_1350).method_1014(1);
        class_1309 hit = null;
        double first = 1;
        for (class_1309 e : method_73183().method_8390(class_1309.class, sweep, e -> e != owner && e.method_5805())) {
            double t = enters(e.method_5829().method_1014(0.125), from, v);
            if (t <= first) { first = t; hit = e; }
        }
        if (hit != null) {
            hit.method_64397((class_3218) method_73183(), class_1282.of(class_8111.MOB_PROJECTILE, owner), 1.0f);
            method_31472();
            return;
        }
        method_5814(from.field_1352 + v.field_1352, from.field_1351 + v.field_1351, from.field_1350 + v.field_1350);
        method_18799(v.method_1021(0.99).method_1031(0, -0.06, 0));
        if (field_6012 > 100 || method_73183().method_8320(method_24515()).method_26216()) method_31472();
    }

    /** The share of the step from a along d at which it enters the box; 2 if it misses. */
    private static double enters(class_238 b, class_243 a, class_243 d) {
        double[] p = {a.field_1352, a.field_1351, a.field_1350}, v = {d.field_1352, d.field_1351, d.field_1350};
        double[] min = {b.minX, b.minY, b.minZ}, max = {b.maxX, b.maxY, b.maxZ};
        double lo = 0, hi = 1;
        for (int i = 0; i < 3; i++) {
            if (v[i] == 0) {
                if (p[i] < min[i] || p[i] > max[i]) return 2;
                continue;
            }
            double t1 = (min[i] - p[i]) / v[i], t2 = (max[i] - p[i]) / v[i];
            lo = Math.max(lo, Math.min(t1, t2));
            hi = Math.min(hi, Math.max(t1, t2));
        }
        return lo <= hi ? lo : 2;
    }
}
