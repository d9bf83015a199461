/*
 * Checks BiomeSpawns118.onBiomeLoad by building a BiomeLoadingEvent for one biome name, running
 * the handler on it and reading back the spawner list of one mob category. The three entity types
 * are registered before any test so that spawn rules naming them can resolve. The cases cover a
 * direct biome id, tag and nested-tag matches, and/or/not combinators, and biomes that match
 * nothing or have no name.
 */
package com.leo.thewilds;

import static net.minecraft.world.entity.MobCategory.CREATURE;
import static net.minecraft.world.entity.MobCategory.MONSTER;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BiomeSpawns118Test {
    /**
     * DEER and ZEBRA are built in CREATURE and LION in MONSTER, the categories each is later
     * expected under.
     */
    static final EntityType<?> DEER = new EntityType<>(CREATURE), LION = new EntityType<>(MONSTER),
            ZEBRA = new EntityType<>(CREATURE);

    /**
     * Runs once for the class, so the ids are registered before any event is built and are not
     * registered twice by these tests.
     */
    @BeforeAll
    static void register() {
        ForgeRegistries.ENTITIES.register(new ResourceLocation("the_wilds:deer"), DEER);
        ForgeRegistries.ENTITIES.register(new ResourceLocation("the_wilds:lion"), LION);
        ForgeRegistries.ENTITIES.register(new ResourceLocation("the_wilds:zebra"), ZEBRA);
    }

    static List<SpawnerData> spawns(String biome, MobCategory c) {
        // A null biome gives an event with a null name, which the last test uses for the unnamed
        // case.
        BiomeLoadingEvent e = new BiomeLoadingEvent(biome == null ? null : new ResourceLocation(biome));
        BiomeSpawns118.onBiomeLoad(e);
        return e.getSpawns().getSpawner(c);
    }

    static List<EntityType<?>> types(String biome, MobCategory c) {
        return spawns(biome, c).stream().<EntityType<?>>map(SpawnerData::type).toList();
    }

    @Test
    void idMatchAddsSingleSpawnerToItsCategory() {
        // The whole entry must match, counts and weight as well as the type, and it must be the
        // only one in the list.
        assertEquals(List.of(new SpawnerData(DEER, 10, 2, 4)), spawns("minecraft:plains", CREATURE));
        assertEquals(List.of(), spawns("minecraft:plains", MONSTER));
    }

    @Test
    void tagAndNestedTagMatchSpawnerArraySkippingUnknownId() {
        // savanna is in #wilds118:hot, desert via nested #wilds118:dry; the_wilds:ghost is unregistered
        assertEquals(List.of(new SpawnerData(LION, 5, 1, 2)), spawns("minecraft:savanna", MONSTER));
        // Only the type is compared here, so the desert entry's numbers are left unchecked.
        assertEquals(List.of(LION), types("minecraft:desert", MONSTER));
    }

    @Test
    void andOrNot() {
        assertEquals(List.of(ZEBRA), types("minecraft:savanna", CREATURE)); // and(hot, not desert)
        assertEquals(List.of(), types("minecraft:desert", CREATURE)); // not fails
        assertEquals(List.of(ZEBRA), types("minecraft:beach", CREATURE)); // or's second branch
    }

    @Test
    void unmatchedOrUnnamedBiomeGetsNothing() {
        // Null stands for an unnamed biome; every category must stay empty for both inputs.
        for (String b : new String[] { "minecraft:ocean", null })
            for (MobCategory c : MobCategory.values()) assertEquals(List.of(), spawns(b, c));
    }
}
