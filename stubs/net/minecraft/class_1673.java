// Stand-in for the game's LlamaSpitEntity: flies with its velocity and hurts the first living entity it meets.
package net.minecraft;

public class class_1673 extends class_1297 {
    private class_1297 owner;

    public class_1673(class_1299<? extends class_1673> type, class_1937 world) { super(type, world); }

    public void method_7432(class_1297 owner) { this.owner = owner; }
    public class_1297 getOwner() { return owner; }

    public void method_7485(double x, double y, double z, float speed, float divergence) {
        method_18799(new class_243(x, y, z).method_1029().method_1021(speed));
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_243 v = method_18798();
        method_5814(method_23317() + v.field_1352, method_23318() + v.field_1351, method_23321() + v.field_1350);
        for (class_1309 e : method_73183().method_8390(class_1309.class, method_5829(), e -> e != owner && e.method_5805())) {
            e.method_64397((class_3218) method_73183(), class_1282.of(class_8111.MOB_PROJECTILE, owner), 1.0f);
            method_31472();
            return;
        }
        if (field_6012 > 100) method_31472();
    }
}
