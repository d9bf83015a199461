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
        assertTrue(LION.hunts(animal(ZEBRA)));
        assertTrue(LION.hunts(animal(WOUNDED_DEER)));
        assertTrue(LION.hunts(vanilla(class_1299.field_6115)));
        assertFalse(LION.hunts(animal(LION)));
        assertFalse(LION.hunts(animal(ELEPHANT)));
        assertFalse(LION.hunts(vanilla(class_1299.field_6055)));
        assertTrue(CROCODILE.hunts(animal(CAPYBARA)));
        assertFalse(SNAKE.hunts(animal(DEER)));
        assertTrue(SNAKE.hunts(vanilla(class_1299.field_6140)));
        assertFalse(DEER.hunts(vanilla(class_1299.field_6115)));
    }

    @Test
    void preyFearsThePredatorsThatListItAndSomeOfTheGamesAnimals() {
        assertTrue(DEER.fears(animal(LION)));
        assertTrue(PENGUIN.fears(animal(SNOW_LEOPARD)));
        assertFalse(ZEBRA.fears(animal(SNOW_LEOPARD)));
        assertFalse(GIRAFFE.fears(animal(LION)));
        assertTrue(DEER.fears(vanilla(class_1299.field_6055)));
        assertTrue(PENGUIN.fears(vanilla(class_1299.field_6042)));
        assertFalse(PENGUIN.fears(vanilla(class_1299.field_6055)));
        assertTrue(RACCOON.fears(vanilla(class_1299.field_17943)));
        assertFalse(ZEBRA.fears(vanilla(class_1299.field_6055)));
    }

    @Test
    void flagsAreTestedAsAnyBitAndCoatsHaveTheirSuffix() {
        assertTrue(LION.has(Species.F.PREY | Species.F.PREDATOR));
        assertFalse(LION.has(Species.F.PREY | Species.F.GRAZER));
        assertFalse(DEER.has(0));
        assertEquals("_red", KANGAROO.coatSuffix());
        assertEquals("_winter", SNOW_LEOPARD.coatSuffix());
        assertFalse(DEER.hasCoatVariants());
    }
}
