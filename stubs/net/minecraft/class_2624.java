// Stand-in for the game's LootableContainerBlockEntity: a block entity with 27 slots.
package net.minecraft;

import java.util.Arrays;

public abstract class class_2624 extends class_2586 implements class_1263 {
    private final class_1799[] slots = new class_1799[27];

    { Arrays.fill(slots, class_1799.field_8037); }

    public int method_5439() { return slots.length; }
    public class_1799 method_5438(int slot) { return slots[slot]; }
    /**
     * No loot generation or markDirty happens here, unlike the game's container.
     */
    public class_1799 method_5434(int slot, int amount) { return slots[slot].method_7971(amount); }
    public void method_5447(int slot, class_1799 stack) { slots[slot] = stack; }
}
