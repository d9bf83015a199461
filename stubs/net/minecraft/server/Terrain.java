// Stand-in for the game's world generation: a small table of the game's biomes with the tags they carry, laid out in
// cells of 16 by 16 chunks, each with a flat surface at y 63 (rivers three blocks of water over sand, trees as leaves).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1959;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public final class Terrain {
    private static final Object[][] BIOMES = {
            {"plains", class_2246.field_10219, 0, "c:is_plains"},
            {"forest", class_2246.field_10219, 0, "minecraft:is_forest", "c:is_forest"},
            {"savanna", class_2246.field_10219, 0, "minecraft:is_savanna", "c:is_savanna", "c:is_hot", "c:is_dry"},
            {"desert", class_2246.field_10102, 0, "c:is_desert", "c:is_hot", "c:is_dry"},
            {"snowy_plains", class_2246.field_10491, 0, "c:is_snowy", "c:is_cold"},
            {"jungle", class_2246.field_10219, 0, "minecraft:is_jungle", "c:is_jungle", "c:is_hot", "c:is_wet"},
            {"river", class_2246.field_10102, 3, "minecraft:is_river", "c:is_river"},
            {"swamp", class_2246.field_37576, 0, "c:is_swamp", "c:is_wet"},
            {"taiga", class_2246.field_10520, 0, "minecraft:is_taiga", "c:is_coniferous"},
            {"beach", class_2246.field_10102, 0, "minecraft:is_beach", "c:is_beach"},
            {"snowy_slopes", class_2246.field_10491, 0, "minecraft:is_mountain", "c:is_snowy", "c:is_cold"},
            {"meadow", class_2246.field_10219, 0, "minecraft:is_mountain"},
    };
    private final List<class_6880<class_1959>> biomes = new ArrayList<>();

    /** Builds the biomes, binds their tags and applies the mods' biome modifications to them. */
    public Terrain() {
        for (Object[] b : BIOMES) {
            class_1959 biome = new class_1959((class_2248) b[1], (Integer) b[2]);
            class_5321<class_1959> key = class_5321.method_29179(class_7924.field_41236, class_2960.method_60654((String) b[0]));
            for (int i = 3; i < b.length; i++)
                class_6862.method_40092(class_7924.field_41236, class_2960.method_60654((String) b[i])).values.add(biome);
            BiomeModifications.apply(biome);
            biomes.add(new class_6880<>(biome, key));
        }
    }

    public class_6880<class_1959> biome(int x, int z) {
        // Biomes come from a fixed formula over 256-block cells here, not from the game's noise;
        // e.g. x 300, z 0 gives 1 * 7 + 0 = 7, which is swamp.
        return biomes.get(Math.floorMod(Math.floorDiv(x, 256) * 7 + Math.floorDiv(z, 256) * 3, biomes.size()));
    }

    public class_2680 block(int x, int y, int z) {
        class_6880<class_1959> entry = biome(x, z);
        class_1959 b = entry.comp_349();
        int floor = 63 - b.waterDepth;
        // Only jungle, entry 5, gets trees, each a single leaf block at y 66 where x and z are
        // both multiples of 5.
        class_2248 block = y < 59 ? class_2246.STONE : y < floor ? class_2246.field_10566 : y == floor ? b.surface
                : y <= 63 ? class_2246.WATER
                : y == 66 && entry == biomes.get(5) && Math.floorMod(x, 5) == 0 && Math.floorMod(z, 5) == 0 ? class_2246.OAK_LEAVES : class_2246.AIR;
        return block.method_9564();
    }
}
