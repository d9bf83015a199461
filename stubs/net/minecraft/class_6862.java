// Stand-in for the game's TagKey: a registry and a tag id, interned, with the values bound to it.
package net.minecraft;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class class_6862<T> {
    private static final Map<String, class_6862<?>> TAGS = new ConcurrentHashMap<>();
    public final class_2960 id;
    /** Values bound to this tag, as the game binds them when it loads its tag files. */
    public final Set<T> values = new HashSet<>();

    private class_6862(class_2960 id) { this.id = id; }

    @SuppressWarnings("unchecked")
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return (class_6862<T>) TAGS.computeIfAbsent(registry.method_29177() + "#" + id, k -> new class_6862<>(id));
    }

    @SafeVarargs
    static <T> class_6862<T> of(class_5321<? extends class_2378<T>> registry, String id, T... values) {
        class_6862<T> t = method_40092(registry, class_2960.method_60654(id));
        t.values.addAll(Set.of(values));
        return t;
    }
}
