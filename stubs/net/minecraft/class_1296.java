// Stand-in for the game's PassiveEntity: breeding age, babies, and group data at spawn.
package net.minecraft;

public abstract class class_1296 extends class_1314 {
    int breedingAge;

    public class_1296(class_1299<? extends class_1296> type, class_1937 world) { super(type, world); }

    public abstract class_1296 method_5613(class_3218 world, class_1296 other);

    public boolean method_6109() { return breedingAge < 0; }
    public void method_5614(int age) { breedingAge = age; }

    /** Babies come after the first of a group, at the group's chance. */
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 reason, class_1315 data) {
        // A null data makes d.spawned throw here, where the game's PassiveEntity first creates
        // fresh group data.
        class_4697 d = (class_4697) data;
        if (d.spawned > 0 && field_5974.method_43057() <= d.babyChance) method_5614(-24000);
        d.spawned++;
        return super.method_5943(world, difficulty, reason, data);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (breedingAge < 0) breedingAge++;
        else if (breedingAge > 0) breedingAge--;
    }

    @Override
    void track(class_1297 e, class_1297 vehicleCopy) {
        super.track(e, vehicleCopy);
        breedingAge = ((class_1296) e).breedingAge;
    }

    @Override
    public void method_5647(class_11372 out) {
        super.method_5647(out);
        out.method_71465("Age", breedingAge);
    }

    @Override
    public void method_5651(class_11368 in) {
        super.method_5651(in);
        breedingAge = in.method_71424("Age", 0);
    }

    public static class class_4697 implements class_1315 {
        final float babyChance;
        int spawned;

        public class_4697(float babyChance) { this.babyChance = babyChance; }
    }
}
