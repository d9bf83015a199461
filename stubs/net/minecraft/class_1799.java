// Stand-in for the game's ItemStack: an item and a count; empty when the count is gone.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    public int damage;

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item == null ? null : item.method_8389(); this.count = count; }

    public class_1792 method_7909() { return method_7960() ? null : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public boolean method_7960() { return item == null || count <= 0; }
    public void method_7934(int n) { count -= n; }
    public class_1799 method_7972() { class_1799 c = new class_1799(item, count); c.damage = damage; return c; }
    public boolean method_31574(class_1792 i) { return !method_7960() && item == i; }
    public boolean method_31573(class_6862<class_1792> tag) { return !method_7960() && tag.values.contains(item); }
    public boolean method_57826(class_9331<?> type) { return !method_7960() && item.components.containsKey(type); }

    /** Takes up to n items off this stack into a new one. */
    public class_1799 method_7971(int n) {
        int k = Math.min(n, method_7947());
        count -= k;
        return new class_1799(item, k);
    }

    public void method_71012(int amount, class_1309 user, class_1268 hand) { damage += amount; }
}
