// Stand-in for the game's EntityAttributes: the attributes the sources set.
package net.minecraft;

public final class class_5134 {
    /**
     * Unlike the game's registry entries, these are bare attributes.
     */
    public static final class_1320 field_23716 = new class_1320("max_health", 20), field_23719 = new class_1320("movement_speed", 0.7),
            field_47761 = new class_1320("step_height", 0.6), field_23717 = new class_1320("follow_range", 32),
            field_23721 = new class_1320("attack_damage", 2), field_23722 = new class_1320("attack_knockback", 0),
            field_23718 = new class_1320("knockback_resistance", 0), field_23720 = new class_1320("flying_speed", 0.4);
}
