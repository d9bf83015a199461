/*
 * Checks the extra behaviour of the wounded deer, Andean llama and toucan, and that each species'
 * saved fields survive a save and load. Each test spawns animals near the one player of a quiet
 * test server. It acts on them through use(), which puts a fresh stack in the main hand and
 * interacts, and through world ticks. It then reads their state, the stack left in hand, the
 * world's entities and the sounds and game events the world records.
 */
package com.leo.thewilds.entity;

import static com.leo.thewilds.entity.Species.*;
import static net.minecraft.class_1269.*;
import static org.junit.jupiter.api.Assertions.*;

import com.leo.thewilds.TheWilds;
import com.leo.thewilds.Wilds;
import com.leo.thewilds.WildsSounds;
import java.util.Arrays;
import java.util.Objects;
import net.minecraft.*;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

class SpeciesExtrasTest {
    /**
     * JUnit makes a new instance for each test method by default, so these fields are set up again
     * for every test.
     */
    private final Main s = Wilds.quiet();
    private final class_3218 w = s.world;
    private final class_3222 p = s.player;
    private final class_1792 salve = TheWilds.HERBAL_SALVE.get(), bowl = class_1802.field_8428, shears = class_1802.field_8868;

    /**
     * Spawns at the player's method_23317 plus dx and method_23321 plus 2; tests that spawn
     * several animals give each a different dx, 2 or 3 apart.
     */
    private <T extends WildAnimal> T at(Species sp, double dx) { return Wilds.spawn(s, sp, p.method_23317() + dx, p.method_23321() + 2); }

    /**
     * The new stack replaces whatever the hand held, so each call starts from exactly n items; the
     * toucan tests pass null and 0 to interact with no item.
     */
    private class_1269 use(WildAnimal e, class_1792 item, int n) {
        p.method_6122(class_1268.field_5808, new class_1799(item, n));
        return p.interact(e, class_1268.field_5808);
    }

    private int held() { return p.method_6047().method_7947(); }
    /**
     * Searches every sound the world has recorded so far, compared by identity, so a sound from
     * earlier in the same test also counts.
     */
    private boolean played(class_3414 sound) { return w.sounds.stream().anyMatch(x -> x.sound() == sound); }
    private long count(Class<?> c) { return w.entities.stream().filter(c::isInstance).count(); }

    /**
     * Null while no plain deer exists, which is how the tests see whether a wounded deer has been
     * replaced yet.
     */
    private WildAnimal deer() {
        return w.entities.stream().filter(e -> e instanceof WildAnimal a && a.species() == DEER).map(e -> (WildAnimal) e).findFirst().orElse(null);
    }

    private Toucan tame(Toucan t) {
        // The cap of 99 tries ends the loop if taming never happens.
        for (int i = 0; i < 99 && !t.isTame(); i++) use(t, class_1802.field_16998, 1);
        return t;
    }

    // --- Wounded deer ---

    @Test
    void salveHealsAnUnhealedDeerAndGivesTheBowlBack() {
        // Four deer, 3 apart: d takes a single salve, kept a stack of three, full meets a full
        // inventory and creative a player with field_7477 set.
        WoundedDeer d = at(WOUNDED_DEER, 0), kept = at(WOUNDED_DEER, 3), full = at(WOUNDED_DEER, 6), creative = at(WOUNDED_DEER, 9);
        // After method_6033(20) and one tick, method_6032 must read 6 again while the deer is
        // unhealed.
        d.method_6033(20);
        w.tick();
        assertEquals(6, d.method_6032());
        // Read before the use so the check below counts only this heal's trigger.
        int criterion = class_174.field_25694.triggered;
        assertEquals(field_5812, use(d, salve, 1));
        assertTrue(d.isHealed());
        assertEquals(20, d.method_6032());
        assertTrue(p.method_6047().method_31574(bowl));
        // The amount fields of all class_1303 entities in the world must add up to 25.
        assertEquals(25, w.entities.stream().filter(e -> e instanceof class_1303).mapToInt(e -> ((class_1303) e).amount).sum());
        assertTrue(played(WildsSounds.HEAL.get()));
        assertEquals(criterion + 1, class_174.field_25694.triggered);
        // A second salve on a healed deer is refused, and the single salve stays in hand.
        assertEquals(field_5811, use(d, salve, 1));
        assertEquals(1, held());
        // From a stack of three, one is used and two stay in hand, so the bowl must go to the
        // first main slot instead.
        use(kept, salve, 3);
        assertEquals(2, held());
        assertTrue(p.method_31548().main[0].method_31574(bowl));
        // Every main slot then holds shears, leaving no room, so the bowl must be dropped as an
        // item entity.
        Arrays.fill(p.method_31548().main, new class_1799(shears));
        use(full, salve, 3);
        assertTrue(w.entities.stream().anyMatch(e -> e instanceof class_1542 i && i.stack.method_31574(bowl)));
        // With field_7477 set, the deer is still healed but the stack of three is not used.
        p.method_31549().field_7477 = true;
        use(creative, salve, 3);
        assertTrue(creative.isHealed());
        assertEquals(3, held());
    }

    @Test
    void healedDeerThanksThenTurnsIntoAPlainDeerAfter400Ticks() {
        WoundedDeer d = at(WOUNDED_DEER, 2);
        d.setVariant(1);
        use(d, salve, 1);
        for (int t = 1; t <= 400; t++) {
            // Keeping the player next to the deer each tick leaves only the 400-tick timer to end
            // it.
            p.method_5814(d.method_23317() + 1, d.method_23318(), d.method_23321());
            w.tick();
            // At tick 39 the deer must not be both in ST_THANKS and past the thanks sound; at tick
            // 40 it must be both.
            if (t == 39 || t == 40) assertEquals(t == 40, d.getState() == WildAnimal.ST_THANKS && played(WildsSounds.THANKS.get()));
            assertEquals(t == 400, d.isRemoved(), "tick " + t);
        }
        WildAnimal back = deer();
        assertEquals(1, back.getVariant());
        // The new deer has method_6032 equal to method_6063, and method_5858 to the removed one is
        // 0.
        assertEquals(back.method_6063(), back.method_6032());
        assertEquals(0, back.method_5858(d), 1e-9);
    }

    @Test
    void healedDeerTurnsIntoAPlainDeerOnce40BlocksFromTheHealer() {
        WoundedDeer d = at(WOUNDED_DEER, 2);
        use(d, salve, 1);
        Wilds.tick(w, 100);
        // With the player moved 45 along method_23317, the next 20 ticks must not convert the
        // deer, but the 21st must (121 ticks after the heal).
        p.method_5814(d.method_23317() + 45, d.method_23318(), d.method_23321());
        Wilds.tick(w, 20);
        assertNull(deer());
        w.tick();
        assertTrue(d.isRemoved());
        assertNotNull(deer());
    }

    // --- Andean llama ---

    @Test
    void llamaIsShearedOnceAsAnAdultAndRegrowsWhileGrazing() {
        AndeanLlama l = at(ANDEAN_LLAMA, 2), baby = at(ANDEAN_LLAMA, 5);
        baby.method_5614(-24000);
        // The one given method_5614(-24000) refuses shears; the other is sheared.
        assertEquals(field_5811, use(baby, shears, 1));
        assertEquals(field_5812, use(l, shears, 1));
        assertTrue(l.isSheared());
        assertEquals(1, p.method_6047().damage);
        long wool = count(class_1542.class);
        // One to three item entities drop, and exactly one game event, field_28730, is recorded.
        assertTrue(wool >= 1 && wool <= 3);
        assertTrue(played(class_3417.field_14975));
        assertEquals(java.util.List.of(class_5712.field_28730), w.gameEvents);
        // A sheared llama refuses shears again and drops nothing more.
        assertEquals(field_5811, use(l, shears, 1));
        assertEquals(wool, count(class_1542.class));
        class_1352 graze = l.goals().all().stream().filter(WildGoals.GrazeGoal.class::isInstance).findFirst().orElseThrow();
        // At most 60 calls of the graze goal's method_6270 must clear the sheared flag; the cap
        // stops a goal that never regrows from looping forever.
        for (int i = 0; i < 60 && l.isSheared(); i++) graze.method_6270();
        assertFalse(l.isSheared());
    }

    @Test
    void carpetDecoratesAnAdultLlama() {
        AndeanLlama l = at(ANDEAN_LLAMA, 2), baby = at(ANDEAN_LLAMA, 5);
        baby.method_5614(-24000);
        // Both start undecorated so the result does not depend on how they spawned.
        l.setDecorated(false);
        baby.setDecorated(false);
        assertEquals(field_5811, use(baby, class_1802.WHITE_CARPET, 2));
        assertEquals(field_5812, use(l, class_1802.WHITE_CARPET, 2));
        assertTrue(l.isDecorated());
        assertFalse(baby.isDecorated());
        assertEquals(1, held());
        assertTrue(played(class_3417.field_14554.comp_349()));
    }

    @Test
    void llamaSpitHitsThePlayerWhoHurtIt() {
        AndeanLlama l = at(ANDEAN_LLAMA, 6);
        l.method_64397(w, class_1282.of(class_8111.MOB_ATTACK, p), 1);
        float health = p.method_6032();
        // Ticks until the player's health changes, at most 200; the loss must then be exactly 1,
        // with method_6065 being the llama.
        for (int i = 0; i < 200 && p.method_6032() == health; i++) w.tick();
        assertEquals(health - 1, p.method_6032());
        assertSame(l, p.method_6065());
    }

    // --- Toucan ---

    @Test
    void toucanIsTamedByFoodOneTryInThreeAndEatsEachTry() {
        int tries = 0;
        // tries is shared by all 30 toucans and capped at 999 in total.
        for (int k = 0; k < 30; k++) {
            Toucan t = Wilds.make(w, TOUCAN);
            for (; !t.isTame() && tries < 999; tries++) {
                // Every try, taming or not, returns field_5812 and eats one of the two items.
                assertEquals(field_5812, use(t, class_1802.field_16998, 2));
                assertEquals(1, held());
            }
            assertSame(p, t.getOwner());
        }
        // 50 to 150 tries over 30 toucans is about 1.7 to 5 per tame; one chance in three averages
        // 90.
        assertTrue(tries > 50 && tries < 150, "tries " + tries);
    }

    @Test
    void ownersBareMainHandTogglesPerching() {
        Toucan t = tame(at(TOUCAN, 2));
        // A second player, not the owner, gets field_5811 and the toucan does not sit.
        assertEquals(field_5811, new class_3222(w).interact(t, class_1268.field_5808));
        assertFalse(t.isOrderedToSit());
        use(t, null, 0);
        assertTrue(t.isOrderedToSit());
        assertEquals(WildAnimal.ST_SIT, t.getState());
        use(t, null, 0);
        assertFalse(t.isOrderedToSit());
        assertEquals(WildAnimal.ST_NORMAL, t.getState());
    }

    @Test
    void toucanRidesTheSneakingOwnersShoulderAndHopsOff() {
        Toucan t = tame(at(TOUCAN, 2));
        p.sneaking = true;
        // A bare-hand use by the sneaking owner mounts it; after a tick it sits 0.42 and 1.05 off
        // the player by method_23317 and method_23318.
        use(t, null, 0);
        w.tick();
        assertSame(p, t.method_5854());
        assertEquals(p.method_23317() + 0.42, t.method_23317(), 1e-9);
        assertEquals(p.method_23318() + 1.05, t.method_23318(), 1e-9);
        // Twenty ticks of the first sneak leave it riding; after one tick without sneaking, a new
        // sneak keeps it for 10 ticks and drops it on the 11th.
        Wilds.tick(w, 19);
        assertTrue(t.method_5765());
        p.sneaking = false;
        w.tick();
        p.sneaking = true;
        Wilds.tick(w, 10);
        assertTrue(t.method_5765());
        w.tick();
        assertFalse(t.method_5765());
        // This use happens while still sneaking, but the tick runs with the owner swimming, and
        // the toucan must not ride after it.
        use(t, null, 0);
        p.sneaking = false;
        p.swimming = true;
        w.tick();
        assertFalse(t.method_5765());
    }

    @Test
    void toucanComesToAnOwnerPast24Blocks() {
        // far starts 30 and 2 off, near -12 and 2; after 10 ticks, far's method_5858 to the player
        // must be below 36 and near's above.
        Toucan far = tame(at(TOUCAN, 30)), near = tame(at(TOUCAN, -12));
        Wilds.tick(w, 10);
        assertTrue(far.method_5858(p) < 36, "far " + far.method_5858(p));
        assertTrue(near.method_5858(p) > 36, "near " + near.method_5858(p));
    }

    // --- Saving and loading ---

    /** Saves, loads into a fresh entity and saves again: all is kept, and the keys differ from a fresh entity's. */
    private <T extends WildAnimal> T reload(T e, String... keys) {
        // out holds the entity's save, blank a fresh entity's save, and again the fresh entity's
        // save after it loads out.
        class_11372 out = new class_11372(), blank = new class_11372(), again = new class_11372();
        e.method_5647(out);
        T f = Wilds.make(w, e.species());
        f.method_5647(blank);
        f.method_5651(new class_11368(out.data));
        f.method_5647(again);
        assertEquals(out.data.keySet(), again.data.keySet());
        // deepEquals compares arrays by content, so equal keys and values show nothing was lost or
        // altered.
        out.data.forEach((k, v) -> assertTrue(Objects.deepEquals(v, again.data.get(k)), k));
        // Each named key must differ from a fresh entity's, so the round trip checks a value the
        // test set and not a default.
        for (String k : keys) assertFalse(Objects.deepEquals(out.data.get(k), blank.data.get(k)), k);
        return f;
    }

    @Test
    void savingAndLoadingKeepsEachSpeciesFields() {
        WildAnimal deer = at(DEER, 0);
        deer.setVariant(3);
        deer.huntCooldown = 1234;
        reload(deer, "Variant", "HuntCooldown");
        AndeanLlama l = at(ANDEAN_LLAMA, 2);
        l.setSheared(true);
        l.setDecorated(true);
        reload(l, "Sheared", "Decorated");
        Toucan t = tame(at(TOUCAN, 4));
        // The bare-hand use makes it perch, so Perched differs from a fresh toucan's.
        use(t, null, 0);
        assertSame(p, reload(t, "Owner", "Perched").getOwner());
        WoundedDeer hurt = at(WOUNDED_DEER, 6), healed = at(WOUNDED_DEER, 8);
        hurt.setState(WildAnimal.ST_NORMAL);
        // Saved as ST_NORMAL, the wounded deer must still load back in ST_WOUNDED.
        assertEquals(WildAnimal.ST_WOUNDED, reload(hurt, "LieTicks").getState());
        use(healed, salve, 1);
        reload(healed, "Healed", "HealTicks");
    }
}
