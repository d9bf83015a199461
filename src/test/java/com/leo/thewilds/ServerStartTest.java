/*
 * Boots a server through Wilds.boot and checks what the mod sets up at start. It covers registry
 * entries for foods, sounds, entity types and spawn eggs with their attribute values, and the
 * order and name of the tab registered as main. It also samples biome spawn rules from the live
 * world, checks the survey command's reply and its range and permission checks, and checks the
 * salve's tooltip. Every key is built by id, so all lookups are in the the_wilds namespace.
 */
package com.leo.thewilds;

import static org.junit.jupiter.api.Assertions.*;

import com.leo.thewilds.entity.Species;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5250;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.server.Main;
import org.junit.jupiter.api.Test;

class ServerStartTest {
    /**
     * Under JUnit's default per-method lifecycle, each test gets its own instance and runs against
     * the Main from its own boot call.
     */
    private final Main server = Wilds.boot();

    private static class_2960 id(String path) { return class_2960.method_60655("the_wilds", path); }

    @Test
    void registersFoodsSaltSoundsTypesEggsAttributesAndTheTab() {
        class_4174 venison = (class_4174) class_7923.field_41178.method_63535(id("cooked_venison")).components.get(class_9334.field_50075);
        assertEquals(new class_4174(8, 0.8f), venison);
        assertEquals(16, class_7923.field_41178.method_63535(id("herbal_salve")).maxCount);
        assertNotNull(class_7923.field_41172.method_63535(id("lion.attack")));
        assertNotNull(class_7923.field_41172.method_63535(id("gorilla.beat")));
        // deer.attack and wounded_deer.ambient must be absent, so not every species has every
        // sound key.
        assertNull(class_7923.field_41172.method_63535(id("deer.attack")));
        assertNull(class_7923.field_41172.method_63535(id("wounded_deer.ambient")));
        // For each species, the type found under its id must be the same instance TheWilds.typeOf
        // returns, and the item under id_spawn_egg must point at that type. That type's attribute
        // entry for class_5134.field_23716 must also equal the species' health.
        for (Species s : Species.values()) {
            class_1299<?> type = class_7923.field_41177.method_63535(id(s.id()));
            assertSame(TheWilds.typeOf(s), type);
            assertSame(type, class_7923.field_41178.method_63535(id(s.id() + "_spawn_egg")).spawnEgg);
            assertEquals(s.health, class_5132.BY_TYPE.get(type).value(class_5134.field_23716));
        }
        // Lion carries a second attribute value on top of its health.
        assertEquals(24.0, class_5132.BY_TYPE.get(TheWilds.typeOf(Species.LION)).value(class_5134.field_23717));

        class_1761 tab = class_7923.field_44687.method_63535(id("main"));
        List<class_1792> order = tab.entries().stream().map(class_1799::method_7909).toList();
        // There are 22 + 7 entries. The deer and brown bear eggs sit at 0 and 21, and the salve,
        // venison and cooked crab meat at 22, 23 and 28, the last slot.
        assertEquals(22 + 7, order.size());
        assertSame(TheWilds.EGGS.get(Species.DEER).get(), order.get(0));
        assertSame(TheWilds.EGGS.get(Species.BROWN_BEAR).get(), order.get(21));
        assertSame(TheWilds.HERBAL_SALVE.get(), order.get(22));
        assertSame(TheWilds.VENISON.get(), order.get(23));
        assertSame(TheWilds.COOKED_CRAB_MEAT.get(), order.get(28));
        assertEquals("The Wilds", tab.name.getString());
    }

    /**
     * Walks 12 sample points along x in 256-block steps, at y 64 and z 0, and judges only the
     * first whose key path equals the name. It then reports whether that biome's
     * class_1311.field_6294 list holds the species' type, and fails if no point lands in the
     * biome, so the test depends on the world that boot lays out.
     */
    private boolean spawnsIn(String biome, Species s) {
        for (int x = 0; x < 12 * 256; x += 256) {
            var entry = server.world.method_23753(new net.minecraft.class_2338(x, 64, 0));
            // method_12832 gives the path without a namespace, which is why callers pass bare
            // names such as forest.
            if (!entry.method_40230().orElseThrow().method_29177().method_12832().equals(biome)) continue;
            return entry.comp_349().method_30966().method_31004(class_1311.field_6294).method_34994().stream()
                    .anyMatch(w -> w.comp_2542().comp_3488() == TheWilds.typeOf(s));
        }
        throw new AssertionError("no " + biome);
    }

    @Test
    void spawnRulesTakeTheMainTagAndEveryRequiredTagAndNoExcludedOne() {
        // Each species is checked in one biome it must spawn in and one it must not.
        assertTrue(spawnsIn("forest", Species.DEER));
        assertFalse(spawnsIn("plains", Species.DEER));
        assertTrue(spawnsIn("snowy_slopes", Species.SNOW_LEOPARD));
        assertFalse(spawnsIn("meadow", Species.SNOW_LEOPARD));
        assertTrue(spawnsIn("snowy_plains", Species.PENGUIN));
        assertFalse(spawnsIn("snowy_slopes", Species.PENGUIN));
    }

    @Test
    void surveyCountsTheCreaturesLoadedWhileItRunsAndIsForOperatorsWithinRange() {
        // The snapshot is taken before the command runs, so only entities created while it runs
        // are counted below.
        Set<class_1297> before = new HashSet<>(server.world.entities);
        List<String> out = new ArrayList<>();
        server.run("wilds survey 8", out::add);
        // Counts distinct types among the new entities whose category is class_1311.field_6294;
        // the reply must quote exactly this number.
        long types = server.world.entities.stream().filter(e -> !before.contains(e))
                .map(class_1297::method_5864).filter(t -> t.method_5891() == class_1311.field_6294).distinct().count();
        assertTrue(types > 0);
        // Radius 8 gives (2 * 8 + 1)^2 = 17 * 17 = 289 chunks.
        assertEquals(List.of("survey hecho: 289 chunks, " + types + " tipos (ver log)"), out);

        out.clear();
        server.run("wilds survey 0", out::add);
        server.run("wilds survey 65", out::add);
        // Radii outside 1 to 64 are rejected with these argument messages before any survey runs.
        assertEquals(List.of("Integer must not be less than 1, found 0", "Integer must not be more than 64, found 65"), out);
        out.clear();
        Consumer<String> sink = out::add;
        // A source built with 0 as its third argument must be refused: execute throws and nothing
        // reaches its sink.
        var player = new class_2168(server.world, new class_243(0, 64, 0), 0, sink);
        assertThrows(Exception.class, () -> server.commands.execute("wilds survey 4", player));
        assertTrue(out.isEmpty());
    }

    @Test
    void salveTooltipIsOneGrayLineFromTheLanguageFile() {
        List<class_2561> lines = new ArrayList<>();
        // Lines are collected through the consumer; the other arguments are null, so producing the
        // tooltip must not depend on them.
        TheWilds.HERBAL_SALVE.get().method_67187(new class_1799(TheWilds.HERBAL_SALVE.get()), null, null, lines::add, null);
        assertEquals(1, lines.size());
        assertEquals("Heals a wounded deer", lines.get(0).getString());
        assertEquals(class_124.field_1080, ((class_5250) lines.get(0)).formatting);
    }
}
