// Stand-in for the game's EntityType, its builder and factory, and the game's types the sources compare against.
package net.minecraft;

public class class_1299<T extends class_1297> {
    /**
     * Every animal here gets the same 0.9 by 1.3 box and a plain class_1314 body, unlike the
     * game's own sizes and classes.
     */
    public static final class_1299<class_1314> field_6115 = animal("sheep"), field_6085 = animal("cow"), field_6093 = animal("pig"),
            field_6139 = animal("horse"), field_6067 = animal("donkey"), field_30052 = animal("goat"),
            field_6132 = animal("chicken"), field_6140 = animal("rabbit"), field_37419 = animal("frog"),
            field_6070 = animal("cod"), field_6073 = animal("salmon"), field_6055 = animal("wolf"),
            field_6042 = animal("polar_bear"), field_17943 = animal("fox");
    public static final class_1299<class_1673> field_6124 = vanilla("llama_spit", class_1673::new, class_1311.field_17715, 0.25f, 0.25f);
    public static final class_1299<class_1657> field_6097 = vanilla("player", null, class_1311.field_17715, 0.6f, 1.8f);
    public static final class_1299<class_1542> field_6052 = vanilla("item", null, class_1311.field_17715, 0.25f, 0.25f);
    public static final class_1299<class_1303> field_6044 = vanilla("experience_orb", null, class_1311.field_17715, 0.5f, 0.5f);

    private final class_4049<T> factory;
    private final class_1311 group;
    public final float width, height;

    class_1299(class_4049<T> factory, class_1311 group, float width, float height) {
        this.factory = factory; this.group = group; this.width = width; this.height = height;
    }

    static void init() {
    }

    private static class_1299<class_1314> animal(String id) { return vanilla(id, class_1314::new, class_1311.field_6294, 0.9f, 1.3f); }

    private static <T extends class_1297> class_1299<T> vanilla(String id, class_4049<T> f, class_1311 group, float w, float h) {
        class_1299<T> t = new class_1299<>(f, group, w, h);
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60654(id), t);
    }

    public T method_5883(class_1937 world, class_3730 reason) { return factory == null ? null : factory.create(this, world); }
    public class_1311 method_5891() { return group; }
    public static class_2960 method_5890(class_1299<?> type) { return class_7923.field_41177.method_10221(type); }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 group;
        private float width = 0.6f, height = 1.8f;

        private class_1300(class_4049<T> factory, class_1311 group) { this.factory = factory; this.group = group; }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) { return new class_1300<>(factory, group); }
        public class_1300<T> method_17687(float w, float h) { width = w; height = h; return this; }
        /**
         * The tracking range is ignored.
         */
        public class_1300<T> method_27299(int range) { return this; }
        /**
         * The key is ignored.
         */
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) { return new class_1299<>(factory, group, width, height); }
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
