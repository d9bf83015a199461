/*
 * Runs mod animals in the world from Wilds.quiet around X, Z, where the player stands, and checks
 * behaviour by ticking and reading positions, targets, states, health, sounds and particles. spawn
 * places adults at offsets from the player, and vanilla adds game entities at y 64. until ticks
 * until a condition holds or a limit runs out. hand and hit set the player's held stack and build
 * damage credited to the player.
 */
package com.leo.thewilds.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.leo.thewilds.Wilds;
import java.util.function.BooleanSupplier;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_8111;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

class BehaviourTest {
    private final Main s = Wilds.quiet();
    private final class_3218 w = s.world;
    /**
     * This is the point Wilds.quiet moves the player to, so every dx, dz below is an offset from
     * the player.
     */
    private static final double X = 3200.5, Z = 3200.5;

    private class_1309 vanilla(class_1299<?> t, double x, double z) {
        class_1309 e = (class_1309) t.method_5883(w, class_3730.field_16459);
        e.method_5808(x, 64, z, 0, 0);
        w.method_8649(e);
        return e;
    }

    private WildAnimal spawn(Species sp, double dx, double dz) { return Wilds.spawn(s, sp, X + dx, Z + dz); }

    /** Ticks until the condition holds, at most n ticks; whether it came to hold. */
    private boolean until(int n, BooleanSupplier c) {
        // Checks before each tick and once more after the last, so a condition already true costs
        // no tick and one that turns true on tick n still counts.
        for (int i = 0; i < n; i++) {
            if (c.getAsBoolean()) return true;
            w.tick();
        }
        return c.getAsBoolean();
    }

    private void hand(class_1799 stack) { s.player.method_6122(class_1268.field_5808, stack); }

    /**
     * Damage of type class_8111.MOB_ATTACK with the player as its source, which herd and sleep
     * reactions below rely on.
     */
    private class_1282 hit() { return class_1282.of(class_8111.MOB_ATTACK, s.player); }

    @Test
    void preyFleesWhatItFearsAndPlayersWhoWalkUpOpenly() {
        WildAnimal deer = spawn(Species.DEER, 5, 0), far = spawn(Species.RACCOON, -8.5, 0);
        // A sneaking player, then one holding class_1802.field_8279, keeps the deer within 7
        // blocks; only an empty hand makes it flee. The raccoon at 8.5 stays within 10 until the
        // player sprints.
        s.player.sneaking = true;
        Wilds.tick(w, 60);
        assertTrue(deer.method_5858(s.player) < 7 * 7);
        s.player.sneaking = false;
        hand(new class_1799(class_1802.field_8279));
        Wilds.tick(w, 60);
        assertTrue(deer.method_5858(s.player) < 7 * 7);
        hand(class_1799.field_8037);
        Wilds.tick(w, 60);
        assertTrue(deer.method_5858(s.player) > 7 * 7);
        assertTrue(far.method_5858(s.player) < 10 * 10);
        s.player.sprinting = true;
        Wilds.tick(w, 60);
        assertTrue(far.method_5858(s.player) > 10 * 10);

        // A deer 60 blocks out with a class_1299.field_6055 4 blocks beyond it must get more than
        // 10 away from it, so fear works without the player.
        WildAnimal other = spawn(Species.DEER, 60, 0);
        class_1309 wolf = vanilla(class_1299.field_6055, X + 64, Z);
        Wilds.tick(w, 60);
        assertTrue(other.method_5858(wolf) > 10 * 10);
    }

    @Test
    void predatorsHuntListedPreyOffCooldownAndEatAfterTheKill() {
        // At the default time a lion falls asleep (see restAndSleepFollowTheDayOrNight), so 14000
        // is set before the hunt.
        w.timeOfDay = 14000;
        WildAnimal lion = spawn(Species.LION, 40, 0), zebra = spawn(Species.ZEBRA, 46, 0);
        // With cooldown 0 the lion must target the zebra 6 blocks off; the full lion with cooldown
        // 5000 below never targets its deer within 600 ticks.
        lion.huntCooldown = 0;
        assertTrue(until(600, () -> lion.method_5968() == zebra));
        lion.method_6033(20);
        while (zebra.method_5805()) lion.method_6121(w, zebra);
        // The kill sets huntCooldown in [6000, 12000), raises health from 20 to 28, clears the
        // target and starts the meal.
        assertTrue(lion.huntCooldown >= 6000 && lion.huntCooldown < 12000);
        assertEquals(28, lion.method_6032());
        assertNull(lion.method_5968());
        assertEquals(WildAnimal.ST_EAT, lion.getState());

        WildAnimal full = spawn(Species.LION, -40, 0), prey = spawn(Species.DEER, -44, 0);
        full.huntCooldown = 5000;
        assertFalse(until(600, () -> full.method_5968() == prey));
    }

    @Test
    void aHurtHerdAnimalRalliesFightersOrAlarmsTheRest() {
        WildAnimal bison = spawn(Species.BISON, 20, 0), mate = spawn(Species.BISON, 22, 0);
        WildAnimal zebra = spawn(Species.ZEBRA, -20, 0), herd = spawn(Species.ZEBRA, -22, 0);
        // The hurt bison's mate targets the player at once and the hurt one does on the next tick.
        // The zebra's herd mate gets no target, but its method_6065 returns the player.
        bison.method_64397(w, hit(), 1);
        zebra.method_64397(w, hit(), 1);
        assertSame(s.player, mate.method_5968());
        assertNull(herd.method_5968());
        assertSame(s.player, herd.method_6065());
        w.tick();
        assertSame(s.player, bison.method_5968());
    }

    @Test
    void grazersGrazeAndHeal() {
        WildAnimal deer = spawn(Species.DEER, 30, 0);
        // Health 8 leaves room to heal; grazing must start within 3000 ticks and raise health
        // within 200 more.
        deer.method_6033(8);
        assertTrue(until(3000, () -> deer.getState() == WildAnimal.ST_EAT));
        assertTrue(until(200, () -> deer.method_6032() > 8));
    }

    @Test
    void restAndSleepFollowTheDayOrNight() {
        WildAnimal lion = spawn(Species.LION, 30, 0), deer = spawn(Species.DEER, -30, 0);
        // At the start time the lion sleeps and the deer does not. At 14000 the lion wakes within
        // 5 ticks and the deer falls asleep, and a hit wakes it a tick later.
        assertTrue(until(3000, () -> lion.getState() == WildAnimal.ST_SLEEP));
        assertNotEquals(WildAnimal.ST_SLEEP, deer.getState());
        w.timeOfDay = 14000;
        assertTrue(until(5, () -> lion.getState() == WildAnimal.ST_NORMAL));
        assertTrue(until(3000, () -> deer.getState() == WildAnimal.ST_SLEEP));
        deer.method_64397(w, hit(), 1);
        w.tick();
        assertNotEquals(WildAnimal.ST_SLEEP, deer.getState());
    }

    private class_2595 chest(double dx, class_1799 stack) {
        // The chest sits at y 64, dx blocks along x from X, with the stack in slot 0.
        class_2338 pos = new class_2338((int) Math.floor(X + dx), 64, (int) Math.floor(Z));
        w.method_8652(pos, class_2246.CHEST.method_9564(), 3);
        class_2595 c = (class_2595) w.method_8321(pos);
        c.method_5447(0, stack);
        return c;
    }

    @Test
    void raccoonsRaidChestsAtNightOnlyWithMobGriefing() {
        w.timeOfDay = 14000;
        // With class_1928.field_19388 off, 1500 ticks leave all 3 items. Once it is on, the
        // raccoon takes exactly one, eats, and holds it in its main hand.
        w.method_64395().set(class_1928.field_19388, false);
        WildAnimal raccoon = spawn(Species.RACCOON, 40, 0);
        class_2595 chest = chest(44, new class_1799(class_1802.field_8279, 3));
        Wilds.tick(w, 1500);
        assertEquals(3, chest.method_5438(0).method_7947());
        w.method_64395().set(class_1928.field_19388, true);
        assertTrue(until(1500, () -> chest.method_5438(0).method_7947() == 2));
        assertEquals(WildAnimal.ST_EAT, raccoon.getState());
        assertSame(class_1802.field_8279, raccoon.method_6047().method_7909());
    }

    @Test
    void malesWarnAPlayerThenAttackIfTheyStayClose() {
        // Bit 0 makes the gorilla at -3 female and the one at 2.5 male. The male must target the
        // player within 100 ticks, with a gorilla.beat sound played, and the female must not.
        WildAnimal female = spawn(Species.GORILLA, -3, 0), male = spawn(Species.GORILLA, 2.5, 0);
        female.setVariant(1);
        male.setVariant(0);
        assertTrue(until(100, () -> male.method_5968() == s.player));
        assertTrue(w.sounds.stream().anyMatch(p -> p.sound().toString().equals("the_wilds:gorilla.beat")));
        assertNotSame(s.player, female.method_5968());
    }

    @Test
    void bearsFishByDayAtNearbyWater() {
        // Water at y 63, 4 blocks past the bear. At the default time the bear must start fishing
        // and splash particles must follow.
        w.method_8652(new class_2338((int) X + 44, 63, (int) Z), class_2246.WATER.method_9564(), 3);
        WildAnimal bear = spawn(Species.BROWN_BEAR, 40, 0);
        assertTrue(until(3000, () -> bear.getState() == WildAnimal.ST_FISH));
        assertTrue(until(100, () -> w.particles.stream().anyMatch(p -> p.effect().toString().contains("splash"))));
    }

    @Test
    void handFeedingWakesHealsStartsAMealAndHoldsOffTheHunt() {
        WildAnimal deer = spawn(Species.DEER, 3, 0), lion = spawn(Species.LION, -3, 0);
        // Sleep is set for 500 ticks. One class_1802.field_8279 wakes the deer, heals it from 8 to
        // 11, starts eating and uses one of five items. class_1802.field_8046 then sets the lion's
        // cooldown from 100 to 4800.
        deer.setState(WildAnimal.ST_SLEEP, 500);
        deer.method_6033(8);
        hand(new class_1799(class_1802.field_8279, 5));
        s.player.interact(deer, class_1268.field_5808);
        assertEquals(11, deer.method_6032());
        assertEquals(WildAnimal.ST_EAT, deer.getState());
        assertEquals(4, s.player.method_6047().method_7947());
        lion.huntCooldown = 100;
        hand(new class_1799(class_1802.field_8046));
        s.player.interact(lion, class_1268.field_5808);
        assertEquals(4800, lion.huntCooldown);
    }

    @Test
    void breedingGivesTheSameSpeciesWithACoatBitFromAParent() {
        WildAnimal[] pair = {spawn(Species.SNOW_LEOPARD, 30, 0), spawn(Species.SNOW_LEOPARD, 31, 0)};
        for (WildAnimal a : pair) {
            // Both parents carry the coat bit, so whichever parent the baby takes it from, it has
            // the winter coat.
            a.setVariant(3);
            hand(new class_1799(class_1802.field_8748));
            s.player.interact(a, class_1268.field_5808);
        }
        // Only babies within 16 blocks of the first parent count.
        assertTrue(until(300, () -> w.entities.stream().anyMatch(e -> e instanceof WildAnimal a && a.method_6109() && a.method_5858(pair[0]) < 16 * 16)));
        WildAnimal baby = (WildAnimal) w.entities.stream().filter(e -> e instanceof WildAnimal a && a.method_6109() && a.method_5858(pair[0]) < 16 * 16).findFirst().get();
        assertEquals(Species.SNOW_LEOPARD, baby.species());
        assertTrue(baby.isWinterCoat());

        WildAnimal wounded = spawn(Species.WOUNDED_DEER, -30, 0);
        hand(new class_1799(class_1802.field_8279));
        s.player.interact(wounded, class_1268.field_5808);
        // The same food given to a wounded deer must leave method_6479 false.
        assertFalse(wounded.method_6479());
    }

    @Test
    void soundsFollowTheSpeciesAndSleepersStayQuiet() {
        WildAnimal deer = spawn(Species.DEER, 30, 0);
        // Sleeping for 100000 ticks outlasts the 1500 ticked, so the silence comes from sleep.
        deer.setState(WildAnimal.ST_SLEEP, 100000);
        Wilds.tick(w, 1500);
        assertTrue(w.sounds.isEmpty());
        deer.setState(WildAnimal.ST_NORMAL);
        assertTrue(until(1500, () -> w.sounds.stream().anyMatch(p -> p.sound().toString().equals("the_wilds:deer.ambient"))));

        WildAnimal giraffe = spawn(Species.GIRAFFE, -30, 0);
        giraffe.method_64397(w, hit(), 1);
        // The last sound after the hit is giraffe.hurt at volume 1.3.
        var hurt = w.sounds.get(w.sounds.size() - 1);
        assertEquals("the_wilds:giraffe.hurt", hurt.sound().toString());
        assertEquals(1.3f, hurt.volume());
        WildAnimal lion = spawn(Species.LION, 0, 30), cub = spawn(Species.LION, 0, 31);
        // Age -1000 makes the cub a baby. After the lion's hit the last sound is lion.attack, and
        // the one before it has pitch close to 1.35.
        cub.method_5614(-1000);
        lion.method_6121(w, cub);
        assertEquals("the_wilds:lion.attack", w.sounds.get(w.sounds.size() - 1).sound().toString());
        assertEquals(1.35f, w.sounds.get(w.sounds.size() - 2).pitch(), 0.05f);
    }
}
