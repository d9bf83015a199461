/*
 * Exercises the mod's round-based spawner and its placement and set-up rules on a booted server.
 * after ticks 400 per round and collects WildAnimal entities within 110 blocks horizontally of the
 * desert point X, Z. The tests put the player there and check the species, distance and direction
 * of spawns, that a game rule or spectator mode stops rounds, that local caps hold and that an
 * anchor property spawns on its own. placed and share call the placement predicate and the spawn
 * set-up directly.
 */
package com.leo.thewilds;

import static org.junit.jupiter.api.Assertions.*;

import com.leo.thewilds.entity.AndeanLlama;
import com.leo.thewilds.entity.Species;
import com.leo.thewilds.entity.WildAnimal;
import java.util.List;
import java.util.function.Function;
import net.minecraft.class_1315;
import net.minecraft.class_1317;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3730;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

class SpawnerTest {
    private final Main s = Wilds.boot();
    /** The middle of a desert, where only snakes spawn. */
    private static final double X = 128.5, Z = 384.5;

    private List<WildAnimal> after(int rounds) {
        // One round is taken as 400 ticks, so after(20) runs 8000 ticks and after(0) only counts
        // without ticking.
        Wilds.tick(s.world, rounds * 400);
        // Math.hypot on x and z ignores height, and the 110 radius reaches past the 101 outer
        // bound asserted below.
        return s.world.entities.stream().filter(e -> e instanceof WildAnimal && Math.hypot(e.method_23317() - X, e.method_23321() - Z) < 110)
                .map(e -> (WildAnimal) e).toList();
    }

    @Test
    void roundsSpawnGroupsOfACoveredSpeciesAwayFromWhereThePlayerLooks() {
        // Yaw 0 and pitch 0 fix the facing that the in-view check measures against.
        s.player.method_5808(X, 64, Z, 0, 0);
        List<WildAnimal> spawned = after(20);
        assertTrue(spawned.size() >= 3);
        for (WildAnimal a : spawned) {
            assertEquals(Species.SNAKE, a.species());
            class_243 d = a.method_73189().method_1020(s.player.method_73189());
            // Only the horizontal components of the offset from the player are used.
            double dist = Math.sqrt(d.field_1352 * d.field_1352 + d.field_1350 * d.field_1350);
            // Spawns must land in a ring strictly between 40 and 101 blocks out.
            assertTrue(dist > 40 && dist < 101, "at " + dist);
            // d.field_1350 / dist below 0.45 keeps each animal out of a cone of about 63 degrees
            // (acos 0.45) around the axis d.field_1350 measures.
            assertTrue(d.field_1350 / dist < 0.45, "in view: " + a);
        }
    }

    @Test
    void noRoundWithTheRuleOffOrForASpectator() {
        s.player.method_5808(X, 64, Z, 0, 0);
        // Only one stopping condition is on at a time: the rule is restored before spectator mode
        // is tried.
        s.world.method_64395().set(class_1928.field_19390, false);
        assertEquals(List.of(), after(10));
        s.world.method_64395().set(class_1928.field_19390, true);
        s.player.spectator = true;
        assertEquals(List.of(), after(10));
    }

    @Test
    void capsTheAreaAtEightAnimalsAndASpeciesAtThreeNearby() {
        s.player.method_5808(X, 64, Z, 0, 0);
        // Three snakes within 12 blocks of the point: any new animal from the rounds must then be
        // more than 60 blocks away on x or z.
        List<WildAnimal> three = List.of(Wilds.spawn(s, Species.SNAKE, X, Z + 10), Wilds.spawn(s, Species.SNAKE, X, Z + 11),
                Wilds.spawn(s, Species.SNAKE, X, Z + 12));
        List<WildAnimal> round = after(20);
        assertTrue(round.size() > 3, "no round spawned");
        // The distance is the larger of the x and z gaps, so the 60-block zone is a square.
        for (WildAnimal a : round) if (!three.contains(a))
            assertTrue(Math.max(Math.abs(a.method_23317() - X), Math.abs(a.method_23321() - Z)) > 60, "near the three: " + a);
        // Five bison are added 10 blocks east along x, one per z step from 0 to 4.
        for (int i = 0; i < 5; i++) Wilds.spawn(s, Species.BISON, X + 10, Z + i);
        // The count taken here includes round animals, the snakes and the bison, and 20 more
        // rounds must not raise it.
        int eight = after(0).size();
        assertEquals(eight, after(20).size());
    }

    @Test
    void anchorGetsARoundOfItsOwn() {
        s.player.method_5808(X, 64, Z, 0, 0);
        s.player.spectator = true;
        // The anchor is read as x,64,z; the player is a spectator, so anything spawned comes from
        // the anchor. The property is cleared in finally so later tests in the same JVM don't see
        // it.
        System.setProperty("the_wilds.spawnanchor", X + ",64," + Z);
        try {
            assertFalse(after(20).isEmpty());
        } finally {
            System.clearProperty("the_wilds.spawnanchor");
        }
    }

    /** The placement rule of a species at (5000, 100, 5000), over a block, with the sky open or a roof and a light. */
    private boolean placed(Species sp, class_2248 below, class_2248 at, Integer light) {
        // Sets below at y 99 and at at y 100, plus stone at y 107 when a light is given or air
        // when not, and stores the light or 0 at pos. It then asks class_1317.method_20638 whether
        // the species may be placed there.
        class_2338 pos = new class_2338(5000, 100, 5000);
        s.world.method_8652(pos.method_10074(), below.method_9564(), 3);
        s.world.method_8652(pos, at.method_9564(), 3);
        s.world.method_8652(pos.method_10086(7), (light == null ? class_2246.AIR : class_2246.STONE).method_9564(), 3);
        s.world.blockLight.put(pos, light == null ? 0 : light);
        return class_1317.method_20638(TheWilds.typeOf(sp), s.world, class_3730.field_16459, pos, s.world.field_9229);
    }

    @Test
    void placementRulesCheckGroundLightAndFluid() {
        class_2248 grass = class_2246.field_10219, air = class_2246.AIR;
        // For the deer, grass or stone under air passes, while leaves below or water in place
        // fail. Under a roof, light 8 fails and 9 passes; the gorilla's cut-off is 4.
        assertTrue(placed(Species.DEER, grass, air, null));
        assertTrue(placed(Species.DEER, class_2246.STONE, air, null));
        assertFalse(placed(Species.DEER, class_2246.OAK_LEAVES, air, null));
        assertFalse(placed(Species.DEER, grass, class_2246.WATER, null));
        assertFalse(placed(Species.DEER, grass, air, 8));
        assertTrue(placed(Species.DEER, grass, air, 9));
        assertFalse(placed(Species.GORILLA, grass, air, 3));
        assertTrue(placed(Species.GORILLA, grass, air, 4));

        // Under a roof the hippo takes water at pos at light 0. Water added at y 106 makes the
        // same case fail, and it is cleared again so later calls see air there.
        assertTrue(placed(Species.HIPPO, class_2246.field_10102, air, null));
        assertFalse(placed(Species.HIPPO, class_2246.field_10102, air, 8));
        assertTrue(placed(Species.HIPPO, class_2246.field_10102, class_2246.WATER, 0));
        s.world.method_8652(new class_2338(5000, 106, 5000), class_2246.WATER.method_9564(), 3);
        assertFalse(placed(Species.HIPPO, class_2246.field_10102, class_2246.WATER, 0));
        s.world.method_8652(new class_2338(5000, 106, 5000), class_2246.AIR.method_9564(), 3);
        assertFalse(placed(Species.HIPPO, class_2246.field_10102, class_2246.STONE, null));

        // The toucan needs leaves below; grass fails even with the sky open.
        assertTrue(placed(Species.TOUCAN, class_2246.OAK_LEAVES, air, null));
        assertFalse(placed(Species.TOUCAN, grass, air, null));
        assertFalse(placed(Species.TOUCAN, class_2246.OAK_LEAVES, air, 8));
    }

    private double share(Species sp, int n, Function<WildAnimal, Boolean> test) {
        // Fraction of n fresh spawns at 6000, 6000 for which the test holds; the animals stay in
        // the world, so later calls add to the crowd there.
        int k = 0;
        for (int i = 0; i < n; i++) if (test.apply(Wilds.spawn(s, sp, 6000, 6000))) k++;
        return k / (double) n;
    }

    @Test
    void spawnSetUpRollsSexCoatCooldownDecorationAndGroupBabies() {
        // Rates carry a 0.08 tolerance, except the two exact ones: deer never get the winter coat
        // bit, and every lion's huntCooldown falls in [200, 2600).
        assertEquals(0.45, share(Species.DEER, 400, WildAnimal::isFemale), 0.08);
        assertEquals(0.0, share(Species.DEER, 200, a -> (a.getVariant() & WildAnimal.COAT_WINTER) != 0));
        assertEquals(0.5, share(Species.SNOW_LEOPARD, 400, WildAnimal::isWinterCoat), 0.08);
        assertEquals(1.0, share(Species.LION, 200, a -> a.huntCooldown >= 200 && a.huntCooldown < 2600));
        assertEquals(0.4, share(Species.ANDEAN_LLAMA, 400, a -> ((AndeanLlama) a).isDecorated()), 0.08);
        // A spawned wounded deer starts at 5 health in ST_WOUNDED.
        WildAnimal deer = Wilds.spawn(s, Species.WOUNDED_DEER, 6000, 6000);
        assertEquals(5.0f, deer.method_6032());
        assertEquals(WildAnimal.ST_WOUNDED, deer.getState());

        class_1315 group = null;
        int babies = 0;
        for (int i = 0; i < 400; i++) {
            WildAnimal a = Wilds.make(s.world, Species.ZEBRA);
            // The group returned by each call is fed to the next, so all 400 zebras share one
            // group. The first is always adult, and about a quarter are babies (tolerance 0.06).
            group = a.method_5943(s.world, null, class_3730.field_16459, group);
            if (i == 0) assertFalse(a.method_6109());
            if (a.method_6109()) babies++;
        }
        assertEquals(0.25, babies / 400.0, 0.06);
    }
}
