// Stand-in for the game's Ingredient: a set of items a stack is tested against.
package net.minecraft;

import java.util.Arrays;
import java.util.List;

public final class class_1856 {
    private final List<class_1792> items;

    private class_1856(List<class_1792> items) { this.items = items; }

    public static class_1856 method_8091(class_1935... items) { return new class_1856(Arrays.stream(items).map(class_1935::method_8389).toList()); }
    public static class_1856 method_8101(class_1935 item) { return method_8091(item); }

    public boolean method_8093(class_1799 stack) { return items.contains(stack.method_7909()); }
}
