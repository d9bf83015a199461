// Stand-in for the game's LivingEntity: attributes, health, damage and death, effects, hands, sounds and movement.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private float health;
    public int field_6235;
    public float field_6283, field_6220, field_6241, field_6259;
    private class_1309 attacker;
    public int lastAttackedTime;
    public final Map<class_1291, class_1293> effects = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    /** The host's state for this entity. */
    public boolean sleeping, gliding;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        attributes = class_5132.BY_TYPE.getOrDefault(type, new class_5132(Map.of()));
        health = method_6063();
    }

    public double method_45325(class_1320 attribute) { return attributes.value(attribute); }

    public float method_6032() { return health; }
    public void method_6033(float h) { health = class_3532.method_15363(h, 0, method_6063()); }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }
    public boolean method_29504() { return health <= 0; }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }
    public boolean method_6113() { return sleeping; }
    public boolean method_6128() { return gliding; }

    public class_1309 method_6065() { return attacker; }

    public void method_6015(class_1309 attacker) {
        this.attacker = attacker;
        lastAttackedTime = field_6012;
    }

    public boolean method_5679(class_3218 world, class_1282 source) { return false; }

    public boolean method_18395(class_1309 target) {
        return !(target instanceof class_1657 p && (p.method_68878() || p.method_7325()));
    }

    /** Takes damage: the attacker is remembered and hurt time set; at no health the entity dies. */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // There is no armor and no invulnerability time after a hit, so each call that gets here
        // lands in full, unlike the game.
        if (method_29504() || method_5679(world, source)) return false;
        if (source.method_5529() instanceof class_1309 l) method_6015(l);
        field_6235 = 10;
        method_6033(health - amount);
        class_3414 sound = method_29504() ? method_6002() : method_6011(source);
        if (sound != null) method_5783(sound, method_6107(), method_6017());
        if (method_29504()) {
            if (source.method_5529() instanceof class_1309 killer) killer.method_5874(world, this, source);
            method_31472();
        }
        return true;
    }

    public boolean method_5874(class_3218 world, class_1309 victim, class_1282 source) { return true; }

    /** Takes fall damage past three blocks. */
    @Override
    public boolean method_5747(double distance, float multiplier, class_1282 source) {
        // The safe distance is fixed at three blocks, where the game reads it from an attribute.
        int dmg = (int) Math.ceil((distance - 3) * multiplier);
        if (dmg <= 0 || !(method_73183() instanceof class_3218 w)) return false;
        return method_64397(w, source, dmg);
    }

    public boolean method_37222(class_1293 effect, class_1297 source) {
        // An effect replaces any one of its kind without merging, and with no check that the
        // entity can have it.
        effects.put(effect.effect(), effect);
        return true;
    }

    // --- Hands ---
    public class_1799 method_6047() { return equipment.getOrDefault(class_1304.field_6173, class_1799.field_8037); }
    public class_1799 method_6079() { return equipment.getOrDefault(class_1304.field_6171, class_1799.field_8037); }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? method_6047() : method_6079(); }
    public void method_6122(class_1268 hand, class_1799 s) { method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, s); }
    public void method_5673(class_1304 slot, class_1799 s) { equipment.put(slot, s); }

    // --- Sounds ---
    protected class_3414 method_6011(class_1282 source) { return null; }
    protected class_3414 method_6002() { return null; }
    protected float method_6107() { return 1.0f; }
    public float method_6017() { return 1.0f; }
    protected boolean method_27071(class_3218 world) { return true; }

    // --- Movement ---
    public float method_6029() { return (float) method_45325(class_5134.field_23719); }
    public boolean method_66249() { return !method_73183().method_8608(); }

    /** Moves by the current velocity, under gravity, then stops on the ground. */
    public void method_6091(class_243 input) {
        method_5724(method_6029(), input);
        class_243 v = method_18798();
        method_5784(class_1313.field_6308, v);
        v = method_18798();
        // Horizontal motion is dropped entirely each step, where the game only slows it with
        // friction.
        method_18800(0, method_24828() ? 0 : v.field_1351 - 0.08, 0);
    }

    /** The mob's AI; plain for living entities without one. */
    protected void tickAi() {
    }

    @Override
    public void method_5773() {
        super.method_5773();
        field_6220 = field_6283;
        field_6259 = field_6241;
        if (field_6235 > 0) field_6235--;
        if (attacker != null && (!attacker.method_5805() || field_6012 - lastAttackedTime > 100)) attacker = null;
        effects.values().removeIf(e -> --e.duration <= 0);
        if (!method_73183().method_8608() && method_5805()) tickAi();
        if (!method_5765() && method_66249()) method_6091(class_243.ZERO);
    }

    @Override
    void track(class_1297 e, class_1297 vehicleCopy) {
        super.track(e, vehicleCopy);
        field_6283 = ((class_1309) e).field_6283;
        field_6241 = ((class_1309) e).field_6241;
    }

    @Override
    public void method_5647(class_11372 out) {
        super.method_5647(out);
        out.putDouble("Health", health);
    }

    @Override
    public void method_5651(class_11368 in) {
        super.method_5651(in);
        health = (float) in.getDouble("Health", health);
    }
}
