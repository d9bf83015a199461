/*
 * Checks Species.hunts and Species.fears against mod animals from Wilds.make and game entities
 * made from class_1299 types in a booted world. A predator hunts only what it lists, and prey
 * fears the predators that list it plus some game entity types.
 */
package com.leo.thewilds;

import static com.leo.thewilds.entity.Species.*;
import static org.junit.jupiter.api.Assertions.*;

import com.leo.thewilds.entity.Species;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import org.junit.jupiter.api.Test;

class SpeciesTest {
    private final class_3218 w = Wilds.boot().world;

    private class_1309 animal(Species s) { return Wilds.make(w, s); }
    private class_1309 vanilla(class_1299<?> t) { return (class_1309) t.method_5883(w, class_3730.field_16459); }

    @Test
    void predatorsHuntOnlyTheirListedPrey() {
        assertTrue(LION.hunts(vanilla(class_1299.field_6115)));
        assertFalse(LION.hunts(animal(LION)));
        assertFalse(LION.hunts(animal(ELEPHANT)));
        assertFalse(LION.hunts(vanilla(class_1299.field_6055)));
    }

    @Test
    void preyFearsThePredatorsThatListItAndSomeOfTheGamesAnimals() {
        assertTrue(DEER.fears(animal(LION)));
        // Fear is not given to every predator: a zebra ignores a snow leopard.
        assertFalse(ZEBRA.fears(animal(SNOW_LEOPARD)));
        assertTrue(PENGUIN.fears(vanilla(class_1299.field_6042)));
        assertTrue(RACCOON.fears(vanilla(class_1299.field_17943)));
        assertFalse(ZEBRA.fears(vanilla(class_1299.field_6055)));
    }
}
