// Stand-in for the game's GameRules: the boolean rules the sources read, on by default.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1928 {
    public static final class_4313 field_19390 = new class_4313("doMobSpawning"), field_19388 = new class_4313("mobGriefing");
    private final Map<class_4313, Boolean> values = new HashMap<>();

    public boolean method_76185(class_4313 rule) { return values.getOrDefault(rule, true); }
    public void set(class_4313 rule, boolean value) { values.put(rule, value); }

    public record class_4313(String name) {
    }
}
