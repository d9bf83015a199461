// Stand-in for the game's Item and its settings: registry key, max count, components, spawn egg type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class class_1792 implements class_1935 {
    public final class_5321<class_1792> key;
    public final int maxCount;
    public final Map<class_9331<?>, Object> components;
    public final class_1299<?> spawnEgg;

    public class_1792(class_1793 s) {
        // A missing registry key stays null here; the game's item constructor throws when the
        // settings lack one.
        key = s.key; maxCount = s.maxCount; components = s.components; spawnEgg = s.spawnEgg;
    }

    public class_1792 method_8389() { return this; }

    public void method_67187(class_1799 stack, class_9635 ctx, class_10712 display, Consumer<class_2561> tip, class_1836 type) {
    }

    public static class class_1793 {
        private class_5321<class_1792> key;
        private int maxCount = 64;
        private final Map<class_9331<?>, Object> components = new HashMap<>();
        private class_1299<?> spawnEgg;

        public class_1793 method_63686(class_5321<class_1792> k) { key = k; return this; }
        public class_1793 method_7889(int n) { maxCount = n; return this; }
        public class_1793 method_19265(class_4174 food) { components.put(class_9334.field_50075, food); return this; }
        public class_1793 method_72499(class_1299<?> type) { spawnEgg = type; return this; }
    }

    /** Stand-in for the game's Item.TooltipContext. */
    public interface class_9635 {
    }
}
