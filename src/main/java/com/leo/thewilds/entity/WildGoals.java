package com.leo.thewilds.entity;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1338;
import net.minecraft.class_1352;
import net.minecraft.class_1366;
import net.minecraft.class_1374;
import net.minecraft.class_1399;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_5532;

/** Behaviour goals shared by the wild animals. */
public final class WildGoals {

    private WildGoals() {
    }

    /** Melee attack that only adults use. */
    public static class WildMeleeGoal extends class_1366 {
        private final WildAnimal animal;

        public WildMeleeGoal(WildAnimal mob, double speed, boolean followEvenIfNotSeen) {
            super(mob, speed, followEvenIfNotSeen);
            this.animal = mob;
        }

        @Override
        public boolean method_6264() {
            // Short-circuits, so when method_6109() is true the parent start check and its target
            // lookup are never run.
            return !animal.method_6109() && super.method_6264();
        }

        @Override
        public void method_6269() {
            super.method_6269();
            // ST_NORMAL and ST_THANKS are left as they are when the attack starts; any other state
            // is reset to ST_NORMAL.
            if (animal.getState() != WildAnimal.ST_NORMAL && animal.getState() != WildAnimal.ST_THANKS) {
                animal.setState(WildAnimal.ST_NORMAL);
            }
        }
    }

    /** Adults strike back when hurt and rally nearby herdmates against the attacker. */
    public static class DefendGoal extends class_1399 {
        private final WildAnimal animal;

        public DefendGoal(WildAnimal mob) {
            super(mob);
            this.animal = mob;
        }

        @Override
        public boolean method_6264() {
            return !animal.method_6109() && super.method_6264();
        }

        @Override
        public void method_6269() {
            super.method_6269();
            // The parent start runs first, so herdmates get whatever target it has just set. Rally
            // radius is 14 blocks. Only herdmates with no target of their own and with
            // method_6109() false join in; ones already fighting keep their target.
            for (WildAnimal herdmate : animal.herdmates(14.0)) {
                if (!herdmate.method_6109() && herdmate.method_5968() == null) {
                    herdmate.method_5980(animal.method_5968());
                }
            }
        }
    }

    /** Panic that runs away from the attacker when there is one. */
    public static class WildPanicGoal extends class_1374 {
        private final WildAnimal animal;

        public WildPanicGoal(WildAnimal mob, double speed) {
            super(mob, speed);
            this.animal = mob;
        }

        @Override
        protected boolean method_6301() {
            // With an attacker, pick a spot up to 16 blocks across and 7 up or down that leads
            // away from its position; without one, any spot within 10 and 5.
            class_1309 threat = animal.method_6065();
            class_243 spot = threat != null
                    ? class_5532.method_31511(animal, 16, 7, threat.method_73189())
                    : class_5532.method_31510(animal, 10, 5);
            // If no spot is found, fall back to the parent's own target search so the goal can
            // still start.
            if (spot == null) {
                return super.method_6301();
            }
            // Returning true after filling these fields tells the parent a destination exists.
            this.field_6547 = spot.field_1352;
            this.field_6546 = spot.field_1351;
            this.field_6550 = spot.field_1350;
            return true;
        }
    }

    /** Prey run away from what their species fears; skittish ones also shy from players. */
    public static class FleeGoal extends class_1338<class_1309> {
        public FleeGoal(WildAnimal animal, double walkSpeed, double sprintSpeed) {
            // 10.0F is the detection range; the parent picks walk or sprint speed by distance.
            super(animal, class_1309.class, 10.0F, walkSpeed, sprintSpeed, entity -> scary(animal, entity));
        }

        private static boolean scary(WildAnimal animal, class_1309 entity) {
            if (animal.species().fears(entity)) {
                return true;
            }
            // Skittish species shy from players that walk up openly with no food in hand.
            if (animal.species().has(Species.F.SKITTISH) && entity instanceof class_1657 player) {
                // Any one of these three checks on the player makes it unthreatening.
                if (player.method_68878() || player.method_7325() || player.method_18276()) {
                    return false;
                }
                // Holding something method_6481 accepts in either hand also makes the player
                // unthreatening.
                if (animal.method_6481(player.method_6047()) || animal.method_6481(player.method_6079())) {
                    return false;
                }
                // 49.0 is a squared distance: the player counts within 7 blocks, or anywhere in
                // the 10-block range while method_5624() is true.
                return animal.method_5858(player) < 49.0 || player.method_5624();
            }
            return false;
        }

        @Override
        public boolean method_6264() {
            WildAnimal animal = (WildAnimal) this.field_6391;
            // Never flees in ST_WOUNDED or while method_6479() is true.
            if (animal.getState() == WildAnimal.ST_WOUNDED || animal.method_6479()) {
                return false;
            }
            return super.method_6264();
        }

        @Override
        public void method_6269() {
            // Reset to ST_NORMAL after the parent start, so a graze (ST_EAT) or rest (ST_SIT,
            // ST_SLEEP) state does not carry on while fleeing.
            super.method_6269();
            ((WildAnimal) this.field_6391).setState(WildAnimal.ST_NORMAL);
        }
    }

    /**
     * Walks back toward the middle of the herd when the animal has strayed too far from it.
     */
    public static class HerdGoal extends class_1352 {
        private final WildAnimal animal;
        private final double speed;
        private class_243 target;
        private int cooldown;

        public HerdGoal(WildAnimal animal, double speed) {
            this.animal = animal;
            this.speed = speed;
            method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            if (animal.method_6109() || animal.isResting() || animal.method_5968() != null) {
                return false;
            }
            // The exits above leave cooldown alone, so it only counts down while the animal could
            // herd. It starts at 0, so the first eligible check goes straight through.
            if (--cooldown > 0) {
                return false;
            }
            // Reset before the herd scan, so failed scans also wait 60 to 119 checks.
            this.cooldown = 60 + animal.method_59922().method_43048(60);
            List<WildAnimal> herd = animal.herdmates(28.0);
            // Returning on an empty herd also keeps the averages below from dividing by zero.
            if (herd.isEmpty()) {
                return false;
            }
            double cx = 0, cz = 0;
            for (WildAnimal mate : herd) {
                cx += mate.method_23317();
                cz += mate.method_23321();
            }
            // Height comes from the animal itself, so the target stays at its own Y.
            class_243 centroid = new class_243(cx / herd.size(), animal.method_23318(), cz / herd.size());
            // Example: 4 herdmates and width 1.0 give 5 + 2 * 2 + 2 = 11 blocks. Compared squared
            // (121) against the squared distance.
            double spread = 5.0 + Math.sqrt(herd.size()) * 2.0 + animal.species().width * 2.0F;
            // Close enough to the middle already.
            if (centroid.method_1025(animal.method_73189()) < spread * spread) {
                return false;
            }
            // Gaussian jitter with a spread of 2.5 on X and Z, so herdmates do not all head for
            // one point.
            this.target = centroid.method_1031(animal.method_59922().method_43059() * 2.5, 0.0,
                    animal.method_59922().method_43059() * 2.5);
            return true;
        }

        @Override
        public void method_6269() {
            animal.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350, speed);
        }

        @Override
        public boolean method_6266() {
            // Runs until navigation reports done or a target appears.
            return !animal.method_5942().method_6357() && animal.method_5968() == null;
        }
    }

    /** Now and then the animal stops to graze, healing a little when done. */
    public static class GrazeGoal extends class_1352 {
        private final WildAnimal animal;

        public GrazeGoal(WildAnimal animal) {
            this.animal = animal;
            method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406,
                    class_1352.class_4134.field_18407));
        }

        @Override
        public boolean method_6264() {
            if (animal.getState() != WildAnimal.ST_NORMAL || !animal.method_24828() || animal.method_5968() != null) {
                return false;
            }
            // One roll per check: 1 in 300 when method_6109() is true, otherwise 1 in 420.
            if (animal.method_59922().method_43048(animal.method_6109() ? 300 : 420) != 0) {
                return false;
            }
            class_2338 below = animal.method_24515().method_10074();
            class_2680 state = animal.method_73183().method_8320(below);
            // Only the block below the feet is matched against this list. The field_10479 check
            // looks at the block the animal stands in. Species taller than 3.0 pass regardless of
            // the ground.
            return state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10520)
                    || state.method_27852(class_2246.field_10253) || state.method_27852(class_2246.field_28681)
                    || state.method_27852(class_2246.field_10491) || state.method_27852(class_2246.field_10102)
                    || state.method_27852(class_2246.field_37576) || state.method_27852(class_2246.field_10566)
                    || animal.method_73183().method_8320(animal.method_24515()).method_27852(class_2246.field_10479)
                    || animal.species().height > 3.0F;
        }

        @Override
        public void method_6269() {
            // ST_EAT lasts 60, 80 or 100 ticks. Navigation is stopped so the animal stays put.
            animal.setState(WildAnimal.ST_EAT, 60 + 20 * animal.method_59922().method_43048(3));
            animal.method_5942().method_6340();
        }

        @Override
        public boolean method_6266() {
            // Ends as soon as anything moves the state off ST_EAT.
            return animal.getState() == WildAnimal.ST_EAT;
        }

        @Override
        public void method_6270() {
            // Runs whenever the goal stops, even when cut short. Heals 1 only below max health.
            if (animal.method_6032() < animal.method_6063()) {
                animal.method_6025(1.0F);
            }
            animal.onGrazed();
        }
    }

    /**
     * Animals lie down to sleep or just hunker down, sometimes
     */
    public static class RestGoal extends class_1352 {
        private final WildAnimal animal;

        public RestGoal(WildAnimal animal) {
            this.animal = animal;
            method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406,
                    class_1352.class_4134.field_18407));
        }

        // Depending on the species, sleep comes by day or by night.
        private boolean sleepyTime() {
            boolean day = animal.method_73183().method_8530();
            // NOCTURNAL species sleep by day; all others sleep by night.
            return animal.species().has(Species.F.NOCTURNAL) ? day : !day;
        }

        private boolean disturbed() {
            class_1657 near = animal.method_73183().method_18460(
                    animal, animal.species().has(Species.F.PREDATOR) ? 3.0 : 6.0);
            return near != null && !near.method_18276() && !near.method_7325();
        }

        @Override
        public boolean method_6264() {
            if (animal.getState() != WildAnimal.ST_NORMAL || !animal.method_24828()
                    || animal.method_5799() || animal.method_5968() != null
                    || animal.method_6065() != null || animal.method_6479()
                    || disturbed()) {
                return false;
            }
            // During sleeping hours, 1 in 120 per check. Otherwise only species with SITS
            // rest, at 1 in 1600.
            boolean sleepy = sleepyTime();
            if (sleepy) {
                return animal.method_59922().method_43048(120) == 0;
            }
            return animal.species().has(Species.F.SITS)
                    && animal.method_59922().method_43048(1600) == 0;
        }

        @Override
        public void method_6269() {
            animal.method_5942().method_6340();
            if (sleepyTime()) {
                // Sleep (ST_SLEEP) lasts 1200 to 3599 ticks; a plain rest (ST_SIT) lasts 300 to
                // 899.
                animal.setState(WildAnimal.ST_SLEEP, 1200 + animal.method_59922().method_43048(2400));
            } else {
                animal.setState(WildAnimal.ST_SIT, 300 + animal.method_59922().method_43048(600));
            }
        }

        @Override
        public boolean method_6266() {
            if (!animal.isResting()) {
                return false;
            }
            // A plain rest ignores the time of day; sleep also ends once sleeping hours are over.
            if (disturbed() || (animal.getState() == WildAnimal.ST_SLEEP && !sleepyTime())) {
                animal.setState(WildAnimal.ST_NORMAL);
                return false;
            }
            return true;
        }

        @Override
        public void method_6270() {
            // Resets only while still resting, so a state set by another goal is not overwritten.
            if (animal.isResting()) {
                animal.setState(WildAnimal.ST_NORMAL);
            }
        }
    }
}
