// Stand-in for the game's PlayerInventory: 36 slots that take stacks into the first fitting slot.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public final class_1799[] main = new class_1799[36];

    { Arrays.fill(main, class_1799.field_8037); }

    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < main.length; i++) {
            class_1799 s = main[i];
            // The first empty slot wins here; the game tops up matching stacks first.
            if (s.method_7960()) { main[i] = stack; return true; }
            if (s.method_7909() == stack.method_7909() && s.method_7947() + stack.method_7947() <= s.method_7909().maxCount) {
                main[i] = new class_1799(s.method_7909(), s.method_7947() + stack.method_7947());
                return true;
            }
        }
        return false;
    }
}
