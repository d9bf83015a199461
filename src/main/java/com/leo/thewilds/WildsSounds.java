package com.leo.thewilds;

import com.leo.thewilds.entity.Species;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/** Registro de los SoundEvent del mod: sonidos generales y, por especie, ambiente,
 *  daño, muerte y un sonido de ataque opcional. */
public final class WildsSounds {
    private WildsSounds() {}

    /**
     * Each array holds ambient, hurt, death and attack at indices 0 to 3; index 3 is null for
     * species without an attack sound.
     */
    private static final Map<Species, Reg<class_3414>[]> BY_SPECIES
            = new EnumMap<>(Species.class);

    /** Sonidos de curación. */
    public static Reg<class_3414> HEAL, THANKS;
    /** Golpes del gorila y rugido del oso pardo. */
    public static Reg<class_3414> GORILLA_BEAT, BEAR_ROAR;

    static void init() {
        HEAL = reg("heal");
        THANKS = reg("thanks");
        GORILLA_BEAT = reg("gorilla.beat");
        BEAR_ROAR = reg("brown_bear.roar");
        for (Species s : Species.values()) {
            // Ciervo herido: los MISMOS sonidos del ciervo base.
            String id = s == Species.WOUNDED_DEER ? "deer" : s.id();
            if (s == Species.WOUNDED_DEER) {
                // Shares DEER's array, so DEER must come before WOUNDED_DEER in Species order;
                // otherwise null is stored and the getters throw.
                BY_SPECIES.put(s, BY_SPECIES.get(Species.DEER));
                continue;
            }
            // Solo las especies con la bandera PREDATOR o DEFENSIVE tienen sonido de ataque.
            boolean bites = s.has(Species.F.PREDATOR) || s.has(Species.F.DEFENSIVE);
            @SuppressWarnings("unchecked")
            Reg<class_3414>[] sounds = new Reg[]{
                    reg(id + ".ambient"), reg(id + ".hurt"), reg(id + ".death"),
                    bites ? reg(id + ".attack") : null // null = sin sonido de ataque
            };
            BY_SPECIES.put(s, sounds);
        }
    }

    private static Reg<class_3414> reg(String id) {
        // Sound ids take the form "<species id>.<kind>" under the_wilds, e.g. "deer.hurt".
        return Reg.of(class_7923.field_41172, id,
                class_3414.method_47908(class_2960.method_60655(TheWilds.ID, id)));
    }

    public static class_3414 ambient(Species s) { return BY_SPECIES.get(s)[0].get(); }
    public static class_3414 hurt(Species s) { return BY_SPECIES.get(s)[1].get(); }
    public static class_3414 death(Species s) { return BY_SPECIES.get(s)[2].get(); }
    /** Sonido de ataque, o null si la especie no tiene. */
    public static class_3414 attack(Species s) {
        Reg<class_3414> sound = BY_SPECIES.get(s)[3];
        return sound == null ? null : sound.get();
    }
}
