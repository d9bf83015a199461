// Stand-in for Fabric API's BiomeModifications: spawns added to the biomes that a selector picks, when a world builds them.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_5483;
import net.minecraft.class_6010;

public final class BiomeModifications {
    private record Spawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_5483.class_1964 entry, int weight) {
    }

    private static final List<Spawn> SPAWNS = new ArrayList<>();

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight, int min, int max) {
        SPAWNS.add(new Spawn(selector, group, new class_5483.class_1964(type, min, max), weight));
    }

    /** Applies the modifications to a biome as the host builds it. */
    public static void apply(class_1959 biome) {
        BiomeSelectionContext ctx = tag -> tag.values.contains(biome);
        for (Spawn s : SPAWNS)
            if (s.selector.test(ctx)) biome.method_30966().method_31004(s.group).method_34994().add(new class_6010<>(s.entry, s.weight));
    }
}
