// Stand-in for the game's SpawnSettings: a weighted pool of spawn entries per spawn group.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_5483 {
    private final Map<class_1311, class_6012<class_1964>> pools = new EnumMap<>(class_1311.class);

    public class_6012<class_1964> method_31004(class_1311 group) { return pools.computeIfAbsent(group, g -> new class_6012<>()); }

    public record class_1964(class_1299<?> comp_3488, int comp_3489, int comp_3490) {
    }
}
