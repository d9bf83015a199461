// Stand-in for the game's DefaultAttributeContainer, its builder, and the default attributes of each type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    /** The default attributes registered for each entity type. */
    public static final Map<class_1299<?>, class_5132> BY_TYPE = new HashMap<>();
    private final Map<class_1320, Double> values;

    class_5132(Map<class_1320, Double> values) { this.values = values; }

    public double value(class_1320 a) { return values.getOrDefault(a, a.fallback()); }

    public static class class_5133 {
        private final Map<class_1320, Double> values = new HashMap<>();

        public class_5133 method_26868(class_1320 a, double v) { values.put(a, v); return this; }
        public class_5132 build() { return new class_5132(new HashMap<>(values)); }
    }
}
