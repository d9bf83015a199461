// Stand-in for the game's RegistryKey: a registry's id and a value's id, interned.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class class_5321<T> {
    /**
     * Unlike the game's weak interner, this map holds every key for good, so unused keys are never
     * collected.
     */
    private static final Map<String, class_5321<?>> KEYS = new ConcurrentHashMap<>();
    private final class_2960 registry, value;

    private class_5321(class_2960 registry, class_2960 value) { this.registry = registry; this.value = value; }

    @SuppressWarnings("unchecked")
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return (class_5321<T>) KEYS.computeIfAbsent(registry.value + "/" + id, k -> new class_5321<>(registry.value, id));
    }

    /** The key of a registry itself. */
    @SuppressWarnings("unchecked")
    static <T> class_5321<class_2378<T>> ofRegistry(String id) {
        class_2960 v = class_2960.method_60654(id);
        return (class_5321<class_2378<T>>) KEYS.computeIfAbsent("root/" + v, k -> new class_5321<>(class_2960.method_60654("root"), v));
    }

    public class_2960 method_29177() { return value; }
    @Override public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
