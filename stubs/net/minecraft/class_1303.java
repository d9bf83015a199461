// Stand-in for the game's ExperienceOrbEntity.
package net.minecraft;

/**
 * One orb holds the whole amount; the game splits it.
 */
public class class_1303 extends class_1297 {
    public final int amount;

    private class_1303(class_1937 world, class_243 pos, int amount) {
        super(class_1299.field_6044, world);
        this.amount = amount;
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public static void method_31493(class_3218 world, class_243 pos, int amount) { world.method_8649(new class_1303(world, pos, amount)); }
}
