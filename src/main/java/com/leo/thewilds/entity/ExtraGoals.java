/*
 * Holds three behaviours for WildAnimal, each a class_1352 subclass with the same life cycle.
 * method_6264 counts down a cooldown, filters on state and a random roll, then stores a target in
 * a field: a player, a water block, or a crop or container. method_6269 starts the action on that
 * target, method_6266 and method_6268 drive it against a timer, and method_6270 resets the
 * cooldown. The target field must be filled by method_6264 before method_6269 reads it, since
 * method_6269 uses it without a null check.
 */
package com.leo.thewilds.entity;

import java.util.EnumSet;
import java.util.function.Supplier;

import net.minecraft.class_1263;
import net.minecraft.class_1304;
import net.minecraft.class_1352;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3486;
import net.minecraft.class_3719;
import net.minecraft.class_9334;

/** Extra goal classes for the new species. */
public final class ExtraGoals {
    /**
     * No instances are made; the class only groups the nested goal types.
     */
    private ExtraGoals() {}

    /** Rear up / puff up a warning when a player comes close. */
    public static class WarnGoal extends class_1352 {
        private final WildAnimal animal;
        private final String anim;
        private final Supplier<class_3414> sound;
        private final double range;
        /**
         * Distance below which the warned player becomes the method_5980 target in method_6270,
         * compared against method_5739; range instead bounds the search in method_6264.
         */
        private final double strike;
        /**
         * Chosen in method_6264 and read by the later calls. method_6270 clears it to null so the
         * next run searches again.
         */
        private class_1657 player;
        /**
         * ticks is the remaining warning length set in method_6269; cooldown is decremented only
         * inside method_6264, one step per call.
         */
        private int ticks, cooldown;

        public WarnGoal(WildAnimal animal, String anim, Supplier<class_3414> sound, double range, double strike) {
            this.animal = animal;
            this.anim = anim;
            this.sound = sound;
            this.range = range;
            this.strike = strike;
            // Claims both field_18405 and field_18406; all three goals in this class claim the
            // same pair.
            method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        /** Brown bear sows react much more aggressively once cubs are present. */
        private boolean mother() {
            // True for a female BROWN_BEAR when at least one same-species WildAnimal with
            // method_6109 holding is inside her bounding box grown by 12. The animal itself could
            // match if method_6109 held for it, but method_6264 already rejects that case.
            return animal.species() == Species.BROWN_BEAR && animal.isFemale()
                    && !animal.method_73183().method_8390(WildAnimal.class, animal.method_5829().method_1014(12.0),
                    x -> x.species() == animal.species() && x.method_6109()).isEmpty();
        }

        /** A sow charges intruders that come close to her cubs. */
        private boolean nearCub(class_1657 player) {
            // Same test as mother, but the box is the player's grown by 6. It asks whether the
            // player, not the sow, stands near a young one, and it is used only in method_6270.
            return animal.species() == Species.BROWN_BEAR && animal.isFemale()
                    && !animal.method_73183().method_8390(WildAnimal.class, player.method_5829().method_1014(6.0),
                    x -> x.species() == animal.species() && x.method_6109()).isEmpty();
        }

        @Override
        public boolean method_6264() {
            // While the cooldown is positive, nothing else is checked and the goal stays idle.
            if (cooldown > 0) {
                cooldown--;
                return false;
            }
            // No warning comes from an animal for which method_6109 holds, one that already has a
            // method_5968 target, one in ST_SLEEP, or one where method_5799 holds.
            if (animal.method_6109() || animal.method_5968() != null || animal.getState() == WildAnimal.ST_SLEEP
                    || animal.method_5799()) {
                return false;
            }
            // Female gorillas never give warnings
            if (animal.species() == Species.GORILLA && animal.isFemale()) {
                return false;
            }
            // The player search runs only when field_6012 is a multiple of 5, so at most one poll
            // in five pays for the lookup.
            if (animal.field_6012 % 5 != 0) {
                return false;
            }
            // A sow with cubs warns from further away
            double reach = mother() ? range * 1.4 : range;
            // method_8604 finds a player around the animal's position. Players for whom
            // method_68878, method_7325 or method_18276 holds are skipped and never warned.
            player = animal.method_73183().method_8604(animal.method_23317(), animal.method_23318(),
                    animal.method_23321(), reach,
                    e -> e instanceof class_1657 pl && !pl.method_68878() && !pl.method_7325() && !pl.method_18276());
            // A null result leaves the goal idle; a found player is kept for the later methods.
            return player != null;
        }

        @Override
        public void method_6269() {
            // The "beat" animation gets 48 ticks and any other animation 44. One tick is spent per
            // method_6268 call.
            ticks = anim.equals("beat") ? 48 : 44;
            // State is forced to ST_NORMAL before the animation is triggered on the "action"
            // controller.
            animal.setState(WildAnimal.ST_NORMAL);
            animal.method_5942().method_6340();
            animal.triggerAnim("action", anim);
            animal.method_5783(sound.get(), 1.6f, 0.95f + animal.method_59922().method_43057() * 0.1f);
        }

        @Override
        public boolean method_6266() {
            // Ends early if method_5805 turns false for the player or the animal gains a
            // method_5968 target; method_6270 still runs in that case.
            return ticks > 0 && player != null && player.method_5805() && animal.method_5968() == null;
        }

        @Override
        public void method_6268() {
            // Repeats the method_6340 call from method_6269 on every tick and points method_5988
            // at the player with 30 and 30 as limits.
            ticks--;
            animal.method_5942().method_6340();
            if (player != null) {
                animal.method_5988().method_6226(player, 30f, 30f);
            }
        }

        @Override
        public void method_6270() {
            // The warning only turns into a target if the player is still valid and no other
            // target appeared. The player must also be within strike distance or near a young
            // bear. For example, with strike 4, a player 5 blocks away and far from cubs is left
            // alone.
            if (player != null && player.method_5805() && !player.method_68878() && !player.method_7325()
                    && animal.method_5968() == null
                    && (animal.method_5739(player) < strike || nearCub(player))) {
                animal.method_5980(player);
            }
            // The cooldown is reset however the warning ended.
            cooldown = 160 + animal.method_59922().method_43048(160);
            player = null;
        }
    }

    /** Walks to nearby water by day and fishes there. */
    public static class FishGoal extends class_1352 {
        private final WildAnimal animal;
        private class_2338 water;
        /**
         * phase 0 means approaching the water and phase 1 means fishing there; timeout bounds each
         * phase separately.
         */
        private int phase, timeout;
        /**
         * Starts at 200, so a new animal waits 200 polls of method_6264 before its first attempt.
         */
        private int cooldown = 200;
        /**
         * Set once the ST_FISH phase has ended, which makes method_6266 return false.
         */
        private boolean done;

        public FishGoal(WildAnimal animal) {
            this.animal = animal;
            method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            if (cooldown > 0) {
                cooldown--;
                return false;
            }
            // Fishing is only considered in ST_NORMAL with no method_5968 target, while
            // method_8530 holds and method_5799 does not.
            if (animal.getState() != WildAnimal.ST_NORMAL || animal.method_5968() != null
                    || !animal.method_73183().method_8530() || animal.method_5799()) {
                return false;
            }
            // Passes only when method_43048(120) returns 0.
            if (animal.method_59922().method_43048(120) != 0) {
                return false;
            }
            // A failed search does not reset the cooldown, so it can repeat on the next passing
            // roll.
            water = findWater();
            return water != null;
        }

        /**
         * Scans x and z from -9 to 9 and y from -3 to 1 around the animal, 1805 positions in all.
         * A position qualifies if its fluid matches field_15517 and method_26215 holds for the
         * block above it. The nearest by method_10262 wins, and ties keep the first found because
         * only a strictly smaller d replaces best. Returns null if no position qualifies.
         */
        private class_2338 findWater() {
            class_2338 c = animal.method_24515();
            class_2338 best = null;
            double bd = 1e9;
            // One mutable position is reused for every probe; the winner is stored through
            // method_10062.
            class_2338.class_2339 m = new class_2338.class_2339();
            for (int x = -9; x <= 9; x++) {
                for (int z = -9; z <= 9; z++) {
                    for (int y = -3; y <= 1; y++) {
                        m.method_10103(c.method_10263() + x, c.method_10264() + y, c.method_10260() + z);
                        if (animal.method_73183().method_8316(m).method_15767(class_3486.field_15517)
                                && animal.method_73183().method_8320(m.method_10084()).method_26215()) {
                            double d = m.method_10262(c);
                            if (d < bd) {
                                bd = d;
                                best = m.method_10062();
                            }
                        }
                    }
                }
            }
            return best;
        }

        private class_243 waterCenter() {
            return class_243.method_24955(water);
        }

        @Override
        public void method_6269() {
            // Per-run state is reset because the same instance is started again after each
            // cooldown.
            phase = 0;
            // Allows 240 ticks to reach the water before method_6266 gives up.
            timeout = 240;
            done = false;
            // Aims at the middle of the block above the water: water at (10, 62, -4) gives (10.5,
            // 63, -3.5).
            animal.method_5942().method_6337(water.method_10263() + 0.5, water.method_10264() + 1,
                    water.method_10260() + 0.5, 1.0);
        }

        @Override
        public boolean method_6266() {
            // Also stops when method_6065 is non-null, or when the current phase runs out of
            // timeout.
            return !done && timeout > 0 && animal.method_5968() == null && animal.method_6065() == null;
        }

        @Override
        public void method_6268() {
            // Counted in both phases; reaching the water restarts it at 140.
            timeout--;
            if (phase == 0) {
                double d = animal.method_73189().method_1025(waterCenter());
                // Close enough at 2.6 blocks from the water centre, or at 3.2 when method_5799
                // holds. Reaching it starts ST_FISH for 96 ticks and resets the timeout to 140.
                if (d < 2.6 * 2.6 || (animal.method_5799() && d < 3.2 * 3.2)) {
                    phase = 1;
                    animal.method_5942().method_6340();
                    animal.setState(WildAnimal.ST_FISH, 96);
                    timeout = 140;
                } else if (animal.method_5942().method_6357()) {
                    animal.method_5942().method_6337(water.method_10263() + 0.5, water.method_10264() + 1,
                            water.method_10260() + 0.5, 1.0);
                }
                // No fishing action runs until phase 1 begins.
                return;
            }
            animal.method_5988().method_20248(waterCenter().field_1352, waterCenter().field_1351,
                    waterCenter().field_1350);
            if (animal.getState() == WildAnimal.ST_FISH) {
                // Splash and sound fire when 96 minus stateTicks is 15 modulo 48, for example at
                // stateTicks 81 and 33. Particles need the world to be a class_3218.
                if ((96 - animal.stateTicks) % 48 == 15
                        && animal.method_73183() instanceof class_3218 sl) {
                    sl.method_65096(class_2398.field_11202, waterCenter().field_1352, water.method_10264() + 1.0,
                            waterCenter().field_1350, 14, 0.35, 0.1, 0.35, 0.1);
                    animal.method_5783(class_3417.field_14737, 0.6f,
                            1.0f + animal.method_59922().method_43057() * 0.2f);
                }
            } else {
                // Once ST_FISH has ended, the attempt is over. 45% catch something, half dropped
                // and half eaten, so each outcome runs about 22.5% of the time.
                done = true;
                // Sometimes nothing is caught; otherwise the fish is dropped or eaten
                if (animal.method_59922().method_43057() < 0.45f) {
                    if (animal.method_59922().method_43056()) {
                        class_1542 item = new class_1542(animal.method_73183(), waterCenter().field_1352,
                                water.method_10264() + 1.1, waterCenter().field_1350,
                                new class_1799(class_1802.field_8209));
                        // The horizontal velocity comes from the animal's position minus
                        // waterCenter, normalized and scaled by 0.25. The vertical part is
                        // replaced by a fixed 0.3.
                        class_243 velocity = animal.method_73189().method_1020(waterCenter()).method_1029()
                                .method_1021(0.25);
                        item.method_18800(velocity.field_1352, 0.3, velocity.field_1350);
                        animal.method_73183().method_8649(item);
                        animal.method_5783(class_3417.field_14563, 1.0f, 1.0f);
                    } else {
                        // Eating sets ST_EAT for 60 ticks and calls method_6025 with 4.
                        animal.setState(WildAnimal.ST_EAT, 60);
                        animal.method_6025(4.0f);
                        animal.method_5783(class_3417.field_20614.comp_349(), 1.0f, 0.8f);
                    }
                }
            }
        }

        @Override
        public void method_6270() {
            // Only ST_FISH is cleared, so an ST_EAT set by eating keeps running.
            if (animal.getState() == WildAnimal.ST_FISH) {
                animal.setState(WildAnimal.ST_NORMAL);
            }
            // Set after every attempt, whether it caught, missed or timed out.
            cooldown = 600 + animal.method_59922().method_43048(1200);
        }
    }

    /** Raids ripe crops and food containers at night. */
    public static class RaidGoal extends class_1352 {
        private final WildAnimal animal;
        private class_2338 target;
        /**
         * True when target is a container and false when it is a crop; method_6268 reads it to
         * choose the action.
         */
        private boolean container;
        private boolean done;
        private int timeout;
        /**
         * Starts at 400, so 400 polls of method_6264 pass before the first raid can be considered.
         */
        private int cooldown = 400;

        public RaidGoal(WildAnimal animal) {
            this.animal = animal;
            method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            if (cooldown > 0) {
                cooldown--;
                return false;
            }
            // Uses the opposite daylight test to FishGoal: raids only happen while method_8530 is
            // false, and never for an animal for which method_6109 holds.
            if (animal.method_6109() || animal.method_73183().method_8530() || animal.getState() != WildAnimal.ST_NORMAL
                    || animal.method_5968() != null || animal.method_6065() != null) {
                return false;
            }
            if (animal.method_59922().method_43048(40) != 0) {
                return false;
            }
            // Block and container changes need a class_3218 world, and that world's class_1928
            // rule field_19388 must also be on.
            if (!(animal.method_73183() instanceof class_3218 sl)) {
                return false;
            }
            if (!sl.method_64395().method_76185(class_1928.field_19388)) {
                return false;
            }
            // find fills target and container as a side effect.
            return find();
        }

        /**
         * Returns the index of the first slot whose stack has field_50075, scanning from 0.
         * Returns -1 when none does, including for an inventory with zero slots.
         */
        private static int edibleSlot(class_1263 inv) {
            for (int i = 0; i < inv.method_5439(); i++) {
                if (inv.method_5438(i).method_57826(class_9334.field_50075)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Searches x and z from -10 to 10 and y from -3 to 3, 3087 positions in all. It looks for
         * a class_2302 where method_9825 holds, or a class_2595 or class_3719 with an edible slot.
         * Distance is checked first, so positions no nearer than the best so far skip the block
         * lookups; ties keep the earlier find.
         */
        private boolean find() {
            class_2338 c = animal.method_24515();
            double bd = 1e9;
            // Cleared first so a failed search cannot leave an old target behind.
            target = null;
            class_2338.class_2339 m = new class_2338.class_2339();
            for (int x = -10; x <= 10; x++) {
                for (int z = -10; z <= 10; z++) {
                    for (int y = -3; y <= 3; y++) {
                        m.method_10103(c.method_10263() + x, c.method_10264() + y, c.method_10260() + z);
                        double d = m.method_10262(c);
                        if (d >= bd) {
                            continue;
                        }
                        class_2680 s = animal.method_73183().method_8320(m);
                        if (s.method_26204() instanceof class_2302 cb && cb.method_9825(s)) {
                            bd = d;
                            target = m.method_10062();
                            container = false;
                        } else if (s.method_31709()) {
                            class_2586 be = animal.method_73183().method_8321(m);
                            if ((be instanceof class_2595 || be instanceof class_3719)
                                    && edibleSlot((class_1263) be) >= 0) {
                                bd = d;
                                target = m.method_10062();
                                container = true;
                            }
                        }
                    }
                }
            }
            return target != null;
        }

        @Override
        public void method_6269() {
            timeout = 300;
            done = false;
            // Aims at the block's own level, not the one above it as FishGoal does.
            animal.method_5942().method_6337(target.method_10263() + 0.5, target.method_10264(),
                    target.method_10260() + 0.5, 1.1);
        }

        @Override
        public boolean method_6266() {
            return !done && timeout > 0 && animal.method_6065() == null && animal.method_5968() == null;
        }

        @Override
        public void method_6268() {
            timeout--;
            animal.method_5988().method_20248(target.method_10263() + 0.5, target.method_10264() + 0.5,
                    target.method_10260() + 0.5);
            // More than 2.3 blocks from the block centre (5.29 squared) means the animal is still
            // approaching; it re-paths when method_6357 holds.
            if (animal.method_73189().method_1025(class_243.method_24953(target)) > 2.3 * 2.3) {
                if (animal.method_5942().method_6357()) {
                    animal.method_5942().method_6337(target.method_10263() + 0.5, target.method_10264(),
                            target.method_10260() + 0.5, 1.1);
                }
                return;
            }
            // done is set before the checks below, so the goal ends after one try even if nothing
            // is taken.
            done = true;
            animal.method_5942().method_6340();
            class_2680 s = animal.method_73183().method_8320(target);
            if (container) {
                class_2586 be = animal.method_73183().method_8321(target);
                // The block entity is read again because the target may have changed since find
                // ran.
                if (!(be instanceof class_2595) && !(be instanceof class_3719)) {
                    return;
                }
                class_1263 inv = (class_1263) be;
                int slot = edibleSlot(inv);
                if (slot < 0) {
                    return;
                }
                // One item is removed from that slot and method_5431 is called on the block
                // entity. The item is then passed to method_5673 with field_6173.
                class_1799 got = inv.method_5434(slot, 1);
                be.method_5431();
                animal.method_5673(class_1304.field_6173, got);
                animal.method_5783(be instanceof class_3719 ? class_3417.field_17604 : class_3417.field_14982,
                        0.5f, 1.2f);
            } else {
                // The crop must still satisfy method_9825 on arrival.
                if (!(s.method_26204() instanceof class_2302 cb) || !cb.method_9825(s)) {
                    return;
                }
                // Replaces the crop with its method_9828(0) state, passing flag 2 to method_8652.
                animal.method_73183().method_8652(target, cb.method_9828(0), 2);
                animal.method_5783(class_3417.field_17610, 0.8f, 1.0f);
            }
            // Reached only after something was taken: ST_EAT for 80 ticks and method_6025 with 2,
            // half the amount FishGoal uses.
            animal.setState(WildAnimal.ST_EAT, 80);
            animal.method_6025(2.0f);
        }

        @Override
        public void method_6270() {
            // Set however the raid ended, including a timeout or a target that no longer
            // qualified.
            cooldown = 2400 + animal.method_59922().method_43048(3600);
        }
    }
}
