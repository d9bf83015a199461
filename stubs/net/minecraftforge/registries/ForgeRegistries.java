// Stand-in for Forge's ForgeRegistries (1.18.2): the entity type registry, map-backed.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class ForgeRegistries {
    public static final Registry<EntityType<?>> ENTITIES = new Registry<>();

    public static final class Registry<V> {
        private final Map<ResourceLocation, V> map = new HashMap<>();

        public void register(ResourceLocation id, V v) { map.put(id, v); }
        public V getValue(ResourceLocation id) { return map.get(id); }
    }
}
