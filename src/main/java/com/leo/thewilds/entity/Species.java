/*
 * Lists the mod's species as enum constants. Each constant fixes a model name, health, speed,
 * damage, hitbox size, render and young scales, a set of F flag bits, two spawn egg colours and a
 * food supplier. Food ingredients are built lazily on the first food call and kept once non-null.
 * hunts and fears derive predator and prey relations from huntsSpecies for the mod's own animals
 * and from class_1299 checks otherwise. Adding an entry to huntsSpecies therefore also changes
 * which species fear whom.
 */
package com.leo.thewilds.entity;

import com.leo.thewilds.TheWilds;

import java.util.Locale;
import java.util.function.Supplier;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1856;

/** Species traits. */
public enum Species {
    /**
     * Arguments follow the constructor order, with flags ninth, then the egg colours and food.
     * DEER's flags total 1287, that is 1 + 2 + 4 + 256 + 1024.
     */
    DEER("deer", 14, 0.25, 0, 0.9f, 1.9f, 1.0f, 0.5f,
            F.HERD | F.PREY | F.SKITTISH | F.SITS | F.GRAZER, 0x8B5B37, 0xEFE3CC,
            () -> class_1856.method_8091(class_1802.field_8279, class_1802.field_16998, class_1802.field_8179)),
    /**
     * Shares the "deer" model, but its food supplier yields null, so food returns null and isFood
     * is false for every stack.
     */
    WOUNDED_DEER("deer", 20, 0.22, 0, 0.9f, 1.9f, 1.0f, 0.5f,
            F.PREY, 0x8B5B37, 0xA3161B, () -> null),
    GIRAFFE("giraffe", 34, 0.21, 5, 1.2f, 4.3f, 0.85f, 0.45f,
            F.HERD | F.PREY | F.DEFENSIVE | F.SITS | F.GRAZER, 0xE8C58A, 0x9A5A2C,
            () -> class_1856.method_8091(class_1802.field_8279, class_1802.field_17507)),
    /**
     * Because food is a supplier, TheWilds.GAME_MEAT.get() is not called when the enum loads, only
     * on the first food call.
     */
    LION("lion", 34, 0.27, 6, 1.2f, 1.5f, 1.0f, 0.45f,
            F.HERD | F.PREDATOR | F.NOCTURNAL | F.SITS, 0xC99A5B, 0x6E3F1D,
            () -> class_1856.method_8091(class_1802.field_8046, class_1802.field_8748, class_1802.field_8389,
            TheWilds.GAME_MEAT.get())),
    CRAB("crab", 8, 0.20, 2, 0.6f, 0.45f, 1.0f, 0.45f,
            F.SKITTISH | F.DEFENSIVE | F.AMPHIBIOUS | F.WATER_BREATHING, 0xC4482E, 0xF0C9A0,
            () -> class_1856.method_8091(class_1802.field_17532, class_1802.field_8429)),
    ELEPHANT("elephant", 64, 0.18, 10, 2.2f, 3.0f, 1.0f, 0.4f,
            F.HERD | F.DEFENSIVE | F.SWIMMER | F.GRAZER, 0x8C8580, 0xEFE6CF,
            () -> class_1856.method_8091(class_1802.field_17528, class_1802.field_8497, class_1802.field_17531)),
    ZEBRA("zebra", 20, 0.26, 3, 1.2f, 1.8f, 1.0f, 0.5f,
            F.HERD | F.PREY | F.SKITTISH | F.GRAZER, 0xECE8DE, 0x1C1A1A,
            () -> class_1856.method_8091(class_1802.field_8861, class_1802.field_8279)),
    CROCODILE("crocodile", 30, 0.17, 7, 1.4f, 0.7f, 1.0f, 0.45f,
            F.PREDATOR | F.AMPHIBIOUS | F.SITS | F.WATER_BREATHING, 0x4E5D36, 0xC8C08E,
            () -> class_1856.method_8091(class_1802.field_8429, class_1802.field_8209, class_1802.field_8726,
            class_1802.field_8046)),
    FLAMINGO("flamingo", 8, 0.24, 0, 0.6f, 1.8f, 0.85f, 0.5f,
            F.HERD | F.PREY | F.SKITTISH | F.SWIMMER, 0xF08AA0, 0x1C1416,
            () -> class_1856.method_8091(class_1802.field_8429, class_1802.field_8209, class_1802.field_8846)),
    CAPYBARA("capybara", 14, 0.22, 0, 0.9f, 0.9f, 1.0f, 0.5f,
            F.HERD | F.PREY | F.SWIMMER | F.SITS | F.GRAZER, 0x8A5F3C, 0x2C201A,
            () -> class_1856.method_8091(class_1802.field_8497, class_1802.field_17531, class_1802.field_8861)),
    MOOSE("moose", 44, 0.23, 8, 1.5f, 2.6f, 1.0f, 0.45f,
            F.DEFENSIVE | F.SWIMMER | F.SITS | F.GRAZER, 0x4A3424, 0xC9B48E,
            () -> class_1856.method_8091(class_1802.field_16998, class_1802.field_17532, class_1802.field_8279)),
    BISON("bison", 40, 0.22, 7, 1.6f, 1.9f, 1.0f, 0.45f,
            F.HERD | F.DEFENSIVE | F.SITS | F.GRAZER, 0x5A3A22, 0x2A2420,
            () -> class_1856.method_8091(class_1802.field_8861, class_1802.field_17528)),
    PENGUIN("penguin", 10, 0.16, 0, 0.5f, 0.95f, 1.0f, 0.55f,
            F.HERD | F.PREY | F.AMPHIBIOUS | F.SITS | F.WATER_BREATHING, 0x1D2128, 0xF2B830,
            () -> class_1856.method_8091(class_1802.field_8429, class_1802.field_8209)),
    SNOW_LEOPARD("snow_leopard", 26, 0.30, 5, 0.9f, 1.0f, 1.0f, 0.5f,
            F.PREDATOR | F.NOCTURNAL | F.SITS, 0xD8D4C8, 0x4A4A50,
            () -> class_1856.method_8091(class_1802.field_8748, class_1802.field_8504, TheWilds.GAME_MEAT.get())),
    /**
     * Has PREDATOR but no case in huntsSpecies, so it hunts only the class_1299 types listed in
     * huntsVanilla, and fears never names it for a WildAnimal.
     */
    SNAKE("snake", 8, 0.20, 3, 0.6f, 0.3f, 1.0f, 0.5f,
            F.PREDATOR | F.SITS, 0x8A7A3A, 0x4A3A1A,
            () -> class_1856.method_8101(class_1802.field_8803)),
    ANDEAN_LLAMA("andean_llama", 22, 0.22, 1, 0.9f, 1.87f, 1.0f, 0.5f,
            F.HERD | F.DEFENSIVE | F.SITS | F.GRAZER, 0xE4D3B4, 0xC8283C,
            () -> class_1856.method_8091(class_1802.field_8861, class_1802.field_17528, class_1802.field_8179)),
    KANGAROO("kangaroo", 24, 0.27, 4, 0.8f, 1.6f, 1.0f, 0.45f,
            F.HERD | F.DEFENSIVE | F.SITS | F.GRAZER, 0xB0704A, 0xE6C9A2,
            () -> class_1856.method_8091(class_1802.field_8861, class_1802.field_8179, class_1802.field_16998)),
    HIPPO("hippo", 60, 0.20, 9, 1.7f, 1.5f, 1.0f, 0.4f,
            F.HERD | F.DEFENSIVE | F.AMPHIBIOUS | F.SITS | F.WATER_BREATHING | F.GRAZER, 0x7D6A72, 0xD8949A,
            () -> class_1856.method_8091(class_1802.field_8497, class_1802.field_17531, class_1802.field_17528)),
    GORILLA("gorilla", 40, 0.24, 7, 1.2f, 1.7f, 1.0f, 0.45f,
            F.HERD | F.DEFENSIVE | F.SITS, 0x34302F, 0xA3A1A6,
            () -> class_1856.method_8091(class_1802.field_8648, class_1802.field_8497, class_1802.field_8279)),
    TOUCAN("toucan", 6, 0.20, 1, 0.5f, 0.6f, 1.0f, 0.5f,
            F.SITS, 0x16161C, 0xF08A1E,
            () -> class_1856.method_8091(class_1802.field_16998, class_1802.field_28659, class_1802.field_8497,
            class_1802.field_8279)),
    RACCOON("raccoon", 10, 0.25, 2, 0.6f, 0.6f, 1.0f, 0.5f,
            F.PREY | F.SKITTISH | F.NOCTURNAL | F.SITS, 0x8A8580, 0x2A2624,
            () -> class_1856.method_8091(class_1802.field_16998, class_1802.field_8279, class_1802.field_8423,
            class_1802.field_8803, class_1802.field_8429)),
    /**
     * Female bears of this species get the wider reach and the cub check in WarnGoal.
     */
    BROWN_BEAR("brown_bear", 40, 0.25, 7, 1.4f, 1.5f, 1.0f, 0.45f,
            F.DEFENSIVE | F.SWIMMER | F.SITS, 0x6B4527, 0xA8835A,
            () -> class_1856.method_8091(class_1802.field_8209, class_1802.field_8429, class_1802.field_16998,
            class_1802.field_20414));

    /** Flags, readable via has(). */
    public static final class F {
        /**
         * Each flag is a distinct single bit, from 1 up to 1024, so flags combine with the |
         * operator.
         */
        public static final int HERD = 0b1;
        public static final int PREY = 0b10;
        public static final int SKITTISH = 0b100;
        public static final int PREDATOR = 0b1000;
        public static final int DEFENSIVE = 0b10000;
        public static final int AMPHIBIOUS = 0b100000;
        public static final int SWIMMER = 0b1000000;
        public static final int NOCTURNAL = 0b10000000;
        public static final int SITS = 0b100000000;
        public static final int WATER_BREATHING = 0b1000000000;
        public static final int GRAZER = 0b10000000000;
    }

    /**
     * Not unique: DEER and WOUNDED_DEER both use "deer", while id gives a per-constant name.
     */
    public final String model;
    public final int health;
    public final double speed;
    public final int damage;
    public final float width, height, renderScale, babyScale;
    /**
     * Bitwise OR of F constants, tested through has.
     */
    public final int flags;
    /** Spawn egg colours. */
    public final int eggPrimary, eggSecondary;
    /**
     * Kept as a supplier so item lookups wait until food is first called.
     */
    private final Supplier<class_1856> food;
    /**
     * Holds the first non-null result of food and stays null for as long as the supplier returns
     * null.
     */
    private class_1856 foodCache;

    Species(String model, int health, double speed, int damage, float width, float height,
            float renderScale, float babyScale, int flags, int eggPrimary, int eggSecondary,
            Supplier<class_1856> food) {
        this.model = model;
        this.health = health;
        this.speed = speed;
        this.damage = damage;
        this.width = width;
        this.height = height;
        this.renderScale = renderScale;
        this.babyScale = babyScale;
        this.flags = flags;
        this.eggPrimary = eggPrimary;
        this.eggSecondary = eggSecondary;
        this.food = food;
    }

    public String id() {
        // Uses Locale.ROOT so the result does not depend on the default locale; ANDEAN_LLAMA gives
        // "andean_llama".
        return name().toLowerCase(Locale.ROOT);
    }

    public boolean has(int f) {
        // True if any requested bit is set, so has(F.HERD | F.PREY) is true for a species with
        // only PREY.
        return (flags & f) != 0;
    }

    public class_1311 category() {
        // Every species returns the same class_1311 value.
        return class_1311.field_6294;
    }

    public class_1856 food() {
        // A null supplier result is not cached, so WOUNDED_DEER runs its supplier again on each
        // call.
        if (foodCache == null) {
            foodCache = food.get();
        }
        return foodCache;
    }

    public boolean isFood(class_1799 stack) {
        // Empty stacks are rejected before food runs, and a null food gives false.
        return !stack.method_7960() && food() != null && food().method_8093(stack);
    }

    /** Prey targeting used by predator species (custom animals only). */
    public boolean huntsSpecies(Species other) {
        // Only LION, CROCODILE and SNOW_LEOPARD hunt mod species; every other constant, SNAKE
        // included, gets false. CROCODILE does not list WOUNDED_DEER.
        return switch (this) {
            case LION -> other == DEER || other == WOUNDED_DEER || other == ZEBRA;
            case CROCODILE -> other == CAPYBARA || other == FLAMINGO || other == ZEBRA || other == DEER;
            case SNOW_LEOPARD -> other == DEER || other == WOUNDED_DEER || other == PENGUIN;
            default -> false;
        };
    }

    /** Vanilla prey that some species are allowed to hunt. */
    public boolean huntsVanilla(class_1299<?> type) {
        // Lists the class_1299 types each hunter may target; species without a case return false.
        return switch (this) {
            case LION -> type == class_1299.field_6115 || type == class_1299.field_6085 || type == class_1299.field_6093
                    || type == class_1299.field_6139 || type == class_1299.field_6067 || type == class_1299.field_30052;
            case CROCODILE -> type == class_1299.field_6115 || type == class_1299.field_6093
                    || type == class_1299.field_6132 || type == class_1299.field_6085
                    || type == class_1299.field_6070 || type == class_1299.field_6073;
            case SNOW_LEOPARD -> type == class_1299.field_30052 || type == class_1299.field_6140
                    || type == class_1299.field_6115 || type == class_1299.field_6132;
            case SNAKE -> type == class_1299.field_6140 || type == class_1299.field_6132
                    || type == class_1299.field_37419;
            default -> false;
        };
    }

    public boolean hunts(class_1309 target) {
        // Another WildAnimal of the same species is never hunted, whatever huntsSpecies says.
        if (target instanceof WildAnimal w) {
            return w.species() != this && huntsSpecies(w.species());
        }
        // Other living targets are judged by the class_1299 type from method_5864.
        return huntsVanilla(target.method_5864());
    }

    /** Whether this species is afraid of the target. */
    public boolean fears(class_1309 target) {
        if (target instanceof WildAnimal w) {
            // DEER fears LION, CROCODILE and SNOW_LEOPARD, and ZEBRA fears LION and CROCODILE,
            // because each of those has PREDATOR and lists them in huntsSpecies.
            return w.species().has(F.PREDATOR) && w.species().huntsSpecies(this);
        }
        class_1299<?> type = target.method_5864();
        // Only DEER, WOUNDED_DEER, PENGUIN and RACCOON fear any type outside the mod; all others
        // fall through to false.
        if (this == DEER || this == WOUNDED_DEER) {
            return type == class_1299.field_6055 || type == class_1299.field_6042;
        }
        if (this == PENGUIN) {
            return type == class_1299.field_6042;
        }
        if (this == RACCOON) {
            return type == class_1299.field_6055 || type == class_1299.field_17943;
        }
        return false;
    }

    /** Species with an alternate coat texture. */
    public boolean hasCoatVariants() {
        return this == SNOW_LEOPARD || this == KANGAROO;
    }

    public String coatSuffix() {
        // Returns "_winter" for every constant except KANGAROO, including species for which
        // hasCoatVariants is false.
        return this == KANGAROO ? "_red" : "_winter";
    }
}
