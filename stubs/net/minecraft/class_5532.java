// Stand-in for the game's NoPenaltyTargeting: a random ground spot within range, or one leading away from a position.
package net.minecraft;

public final class class_5532 {
    /**
     * The vertical range is ignored here, and a spot is always returned; the game's version checks
     * pathing and can give null when no spot fits.
     */
    public static class_243 method_31510(class_1314 mob, int horizontal, int vertical) {
        class_5819 r = mob.method_59922();
        return surface(mob, mob.method_23317() + r.method_43048(2 * horizontal + 1) - horizontal,
                mob.method_23321() + r.method_43048(2 * horizontal + 1) - horizontal);
    }

    public static class_243 method_31511(class_1314 mob, int horizontal, int vertical, class_243 from) {
        class_243 d = mob.method_73189().method_1020(from);
        d = new class_243(d.field_1352, 0, d.field_1350).method_1029();
        if (d.method_1027() == 0) return method_31510(mob, horizontal, vertical);
        class_5819 r = mob.method_59922();
        double dist = horizontal / 2.0 + r.method_43058() * horizontal / 2.0;
        return surface(mob, mob.method_23317() + d.field_1352 * dist, mob.method_23321() + d.field_1350 * dist);
    }

    private static class_243 surface(class_1314 mob, double x, double z) {
        return new class_243(x, mob.method_73183().groundAt(x, mob.method_23318() + 8, z), z);
    }
}
