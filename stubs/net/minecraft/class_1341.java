// Stand-in for the game's AnimalMateGoal: two animals in love come together and breed.
package net.minecraft;

import java.util.Comparator;
import java.util.EnumSet;

public class class_1341 extends class_1352 {
    private final class_1429 animal;
    private final double speed;
    private class_1429 mate;
    private int timer;

    public class_1341(class_1429 animal, double speed) {
        this.animal = animal;
        this.speed = speed;
        method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (!animal.method_6479()) return false;
        mate = animal.method_73183().method_8390(class_1429.class, animal.method_5829().method_1014(8.0), animal::canBreedWith)
                .stream().min(Comparator.comparingDouble(animal::method_5858)).orElse(null);
        return mate != null;
    }

    @Override
    public boolean method_6266() { return mate.method_5805() && mate.method_6479() && timer < 60; }

    @Override
    public void method_6270() { mate = null; timer = 0; }

    @Override
    public void method_6268() {
        animal.method_5988().method_6226(mate, 10f, 40f);
        animal.method_5942().method_6337(mate.method_23317(), mate.method_23318(), mate.method_23321(), speed);
        if (++timer >= 60 && animal.method_5858(mate) < 9.0) animal.breed((class_3218) animal.method_73183(), mate);
    }
}
