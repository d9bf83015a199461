// Stand-in for the game's DataTracker: ids per entity class, defaults from the builder, get and set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2945 {
    private static final Map<Class<?>, Integer> LAST_ID = new HashMap<>();
    private final Object[] values;

    private class_2945(Object[] values) { this.values = values; }

    /** Ids continue from the nearest superclass that has tracked data, as the game numbers them. */
    public static synchronized <T> class_2940<T> method_12791(Class<? extends class_1297> cls, class_2941<T> handler) {
        int last = -1;
        for (Class<?> c = cls; c != null && last < 0; c = c.getSuperclass()) last = LAST_ID.getOrDefault(c, -1);
        LAST_ID.put(cls, last + 1);
        return new class_2940<>(last + 1, handler);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (data.id() >= values.length || values[data.id()] == null) throw new IllegalArgumentException("Unknown tracked data " + data.id());
        return (T) values[data.id()];
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        method_12789(data);
        values[data.id()] = value;
    }

    /** Takes another tracker's values, as the game's client takes those the server sends. */
    void copyFrom(class_2945 o) { System.arraycopy(o.values, 0, values, 0, values.length); }

    public static class class_9222 {
        private final Map<Integer, Object> defaults = new HashMap<>();

        public <T> class_9222 method_56912(class_2940<T> data, T value) {
            if (defaults.put(data.id(), value) != null) throw new IllegalArgumentException("Duplicate id " + data.id());
            return this;
        }

        class_2945 build() {
            Object[] v = new Object[defaults.keySet().stream().mapToInt(i -> i + 1).max().orElse(0)];
            defaults.forEach((i, d) -> v[i] = d);
            return new class_2945(v);
        }
    }
}
