// Stand-in for the game's DamageSource: a damage type and, where there is one, the attacker.
package net.minecraft;

public record class_1282(class_5321<class_8110> type, class_1297 attacker) {
    public static class_1282 of(class_5321<class_8110> type, class_1297 attacker) { return new class_1282(type, attacker); }

    public boolean method_49708(class_5321<class_8110> key) { return type == key; }
    public class_1297 method_5529() { return attacker; }
}
