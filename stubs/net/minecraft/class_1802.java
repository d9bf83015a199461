// Stand-in for the game's Items: the game items the sources name, registered under minecraft ids.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8279 = food("apple", 4), field_16998 = food("sweet_berries", 2),
            field_8179 = food("carrot", 3), field_17507 = item("acacia_leaves"), field_17528 = item("hay_block"),
            field_17531 = item("sugar_cane"), field_17532 = item("kelp"), field_8861 = item("wheat"),
            field_8497 = food("melon_slice", 2), field_8648 = item("bamboo"), field_28659 = food("glow_berries", 2),
            field_8046 = food("beef", 3), field_8748 = food("porkchop", 3), field_8389 = food("mutton", 2),
            field_8504 = food("rabbit", 3), field_8726 = food("chicken", 2), field_8429 = food("cod", 2),
            field_8209 = food("salmon", 2), field_8846 = food("tropical_fish", 1), field_8803 = item("egg"),
            field_8423 = food("cookie", 2), field_20414 = item("honeycomb"), field_8868 = item("shears"),
            field_8428 = item("bowl"), field_19044 = item("white_wool"), field_19056 = item("brown_wool"),
            /** Not named by the sources: a member of the wool carpets tag. */
            WHITE_CARPET = item("white_carpet");

    static void init() {
    }

    /**
     * Eggs and shears stack to 64 here; the game stacks them to 16 and 1.
     */
    private static class_1792 item(String id) { return reg(id, new class_1792.class_1793()); }

    private static class_1792 food(String id, int n) {
        // All foods get saturation 0.3 here; the game's carrot, cookie and others differ.
        return reg(id, new class_1792.class_1793().method_19265(new class_4174.class_4175().method_19238(n).method_19237(0.3f).method_19242()));
    }

    private static class_1792 reg(String id, class_1792.class_1793 s) {
        class_2960 i = class_2960.method_60654(id);
        return class_2378.method_10230(class_7923.field_41178, i, new class_1792(s.method_63686(class_5321.method_29179(class_7924.field_41197, i))));
    }
}
