// Stand-in for Forge's BiomeLoadingEvent (1.18.2): a biome's id and its mutable spawn lists.
package net.minecraftforge.event.world;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.biome.MobSpawnSettings.SpawnerData;

public class BiomeLoadingEvent {
    private final ResourceLocation name;
    private final Spawns spawns = new Spawns();

    public BiomeLoadingEvent(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }
    public Spawns getSpawns() { return spawns; }

    public static class Spawns {
        /**
         * Lists start empty here, while Forge's event starts from the biome's existing spawn
         * entries.
         */
        private final Map<MobCategory, List<SpawnerData>> lists = new EnumMap<>(MobCategory.class);

        public List<SpawnerData> getSpawner(MobCategory c) { return lists.computeIfAbsent(c, k -> new ArrayList<>()); }
    }
}
