// Stand-in for the game's DamageTypes: the keys the sources test, and the attacks the host deals.
package net.minecraft;

public final class class_8111 {
    public static final class_5321<class_8110> field_42340 = key("in_wall"), field_42345 = key("fall"),
            MOB_ATTACK = key("mob_attack"), MOB_PROJECTILE = key("mob_projectile");

    private static class_5321<class_8110> key(String id) { return class_5321.method_29179(class_7924.DAMAGE_TYPE, class_2960.method_60654(id)); }
}
