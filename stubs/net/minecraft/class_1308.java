// Stand-in for the game's MobEntity: goals and target goals, navigation, controls, target, ambient sounds, conversion.
package net.minecraft;

import java.util.function.Consumer;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355(), field_6185 = new class_1355();
    protected class_1335 field_6207 = new class_1335(this);
    private final class_1333 lookControl = new class_1333(this);
    private final class_1334 jumpControl = new class_1334(this);
    private final class_1408 navigation;
    protected int field_6194;
    private class_1309 target;
    private int ambientChance;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        navigation = method_5965(world);
        if (world != null && !world.method_8608()) method_5959();
    }

    protected class_1408 method_5965(class_1937 world) { return new class_1408(this, world); }
    protected void method_5959() {}

    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return lookControl; }
    public class_1334 method_5993() { return jumpControl; }
    public class_1355 goals() { return field_6201; }
    public class_1309 method_5968() { return target; }
    public void method_5980(class_1309 target) { this.target = target; }
    public void method_5941(class_7 type, float penalty) {}
    public void method_5971() {}
    public int method_5978() { return 40; }
    public int method_5986() { return 75; }
    public int method_5970() { return 80; }
    protected class_3414 method_5994() { return null; }
    public boolean method_5979(class_1936 world, class_3730 reason) { return true; }
    public class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data) { return data; }

    /** Deals the attack-damage attribute to the target. */
    public boolean method_6121(class_3218 world, class_1297 target) {
        // Only damage is dealt, with none of the game's knockback or other attack effects.
        return target instanceof class_1309 l
                && l.method_64397(world, class_1282.of(class_8111.MOB_ATTACK, this), (float) method_45325(class_5134.field_23721));
    }

    /** Turns this mob into one of another type in its place; this one is removed. */
    public <T extends class_1308> T method_29243(class_1299<T> type, class_10179 context, Consumer<T> finalizer) {
        if (isRemoved()) return null;
        T e = type.method_5883(method_73183(), class_3730.CONVERSION);
        if (e == null) return null;
        e.method_5808(method_23317(), method_23318(), method_23321(), method_36454(), method_36455());
        if (e instanceof class_1296 p && this instanceof class_1296 q) p.method_5614(q.breedingAge);
        finalizer.accept(e);
        method_73183().method_8649(e);
        method_31472();
        return e;
    }

    /** Target goals, then goals, then navigation and the controls, as the game runs a mob's AI. */
    @Override
    protected void tickAi() {
        if (field_5974.method_43048(1000) < ambientChance++) {
            ambientChance = -method_5970();
            class_3414 s = method_5994();
            if (s != null) method_5783(s, method_6107(), method_6017());
        }
        field_6185.tick();
        field_6201.tick();
        navigation.tick();
        lookControl.tick();
        jumpControl.tick();
    }
}
