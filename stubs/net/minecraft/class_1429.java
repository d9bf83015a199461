// Stand-in for the game's AnimalEntity: breeding items, love, feeding and breeding.
package net.minecraft;

public abstract class class_1429 extends class_1296 {
    public int loveTicks;

    public class_1429(class_1299<? extends class_1429> type, class_1937 world) { super(type, world); }

    public static class_5132.class_5133 method_61457() {
        return new class_5132.class_5133().method_26868(class_5134.field_23716, 10).method_26868(class_5134.field_23719, 0.2)
                .method_26868(class_5134.field_23717, 16);
    }

    public abstract boolean method_6481(class_1799 stack);
    public boolean method_6479() { return loveTicks > 0; }
    public boolean method_6482() { return loveTicks <= 0; }

    /** The game's feeding: a breeding item puts an adult that can eat in love. */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!method_6481(stack) || method_6109() || !method_6482()) return super.method_5992(player, hand);
        if (!player.method_31549().field_7477) stack.method_7934(1);
        loveTicks = 600;
        return class_1269.field_5812;
    }

    public boolean canBreedWith(class_1429 other) {
        return other != this && other.getClass() == getClass() && method_6479() && other.method_6479();
    }

    /** Breeds with the mate: a baby of createChild, and love ends for both. */
    public void breed(class_3218 world, class_1429 other) {
        class_1296 child = method_5613(world, other);
        loveTicks = 0; other.loveTicks = 0;
        method_5614(6000); other.method_5614(6000);
        if (child == null) return;
        child.method_5614(-24000);
        child.method_5808(method_23317(), method_23318(), method_23321(), 0, 0);
        world.method_30771(child);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (loveTicks > 0) loveTicks--;
    }
}
