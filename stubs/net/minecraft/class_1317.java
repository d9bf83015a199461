// Stand-in for the game's SpawnRestriction: a placement rule per type, checked with its heightmap.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1317 {
    private record Entry(class_2902.class_2903 heightmap, class_4306<?> predicate) {
    }

    private static final Map<class_1299<?>, Entry> RULES = new HashMap<>();

    /**
     * The location is not kept here, unlike the game, which stores it with the rule.
     */
    public static <T extends class_1308> void method_20637(class_1299<T> type, class_9168 location, class_2902.class_2903 heightmap, class_4306<T> predicate) {
        if (RULES.put(type, new Entry(heightmap, predicate)) != null) throw new IllegalStateException("Spawn restriction already registered for " + type);
    }

    public static class_2902.class_2903 method_6160(class_1299<?> type) {
        Entry e = RULES.get(type);
        return e == null ? class_2902.class_2903.field_13203 : e.heightmap;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean method_20638(class_1299<?> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
        Entry e = RULES.get(type);
        return e == null || ((class_4306) e.predicate).test(type, world, reason, pos, random);
    }

    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
    }
}
