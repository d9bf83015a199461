/*
 * Adds mob spawns to biomes as they load, driven by per-species biome modifier JSON files read
 * from the classpath rather than from a live registry. onBiomeLoad fetches the modifier list,
 * which modifiers() loads once, and tests each modifier's "biomes" selector with matches. For each
 * match it appends a SpawnerData entry for every listed spawner. Biome tags are expanded by tag,
 * which reads tag JSON through read and stores results in TAGS. Because onBiomeLoad and
 * modifiers() are synchronized on the class, the shared caches are only reached under that lock.
 */
package com.leo.thewilds;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leo.thewilds.entity.Species;
import com.mojang.logging.LogUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraftforge.event.world.BiomeLoadingEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * 1.18.2 solo. Lee el modifier
 * {@code data/the_wilds/forge/biome_modifier/spawn_<id>.json} de cada especie y, al
 * cargar cada bioma, añade el spawn programático vía {@code
 * BiomeLoadingEvent.getSpawns()}. El tag de bioma se resuelve leyendo su JSON de los
 * recursos (incluidos tags anidados), en vez del registro del servidor.
 */
public final class BiomeSpawns118 {
    private static final Logger LOG = LogUtils.getLogger();
    /**
     * Maps a tag id, without its leading '#', to the biome ids it contains after nested tags are
     * expanded; results are kept for the life of the class.
     */
    private static final Map<String, Set<String>> TAGS = new HashMap<>();
    /**
     * Stays null until the first modifiers() call fills it.
     */
    private static List<JsonObject> modifiers;

    private BiomeSpawns118() {}

    /**
     * Tries the context, own and EntityType class loaders in that order; the first loader that
     * finds any resource at the path wins and only its first URL is parsed, so later duplicates
     * are ignored. Returns null when no loader finds the path, or when any exception occurs, after
     * logging it.
     */
    private static JsonElement read(String path) {
        try {
            for (ClassLoader cl : new ClassLoader[] { Thread.currentThread().getContextClassLoader(),
                    BiomeSpawns118.class.getClassLoader(), EntityType.class.getClassLoader() }) {
                if (cl == null) continue;
                Enumeration<URL> e = cl.getResources(path);
                if (e.hasMoreElements()) {
                    try (InputStream in = e.nextElement().openStream()) {
                        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                    }
                }
            }
            return null;
        } catch (Exception ex) {
            LOG.warn("[the_wilds] no se pudo leer {}", path, ex);
            return null;
        }
    }

    /**
     * Returns ids normalised by ResourceLocation.toString, so "plains" is stored as
     * "minecraft:plains". A missing tag file yields an empty set that stays cached.
     */
    private static Set<String> tag(String id) {
        Set<String> got = TAGS.get(id);
        if (got != null) return got;
        Set<String> out = new HashSet<>();
        // se registra antes de resolver para cortar inclusiones cíclicas
        TAGS.put(id, out);
        ResourceLocation rl = new ResourceLocation(id);
        JsonElement j = read("data/" + rl.m_135827_() + "/tags/worldgen/biome/" + rl.m_135815_() + ".json");
        if (j == null) {
            LOG.debug("[the_wilds] etiqueta de bioma ausente en 1.18.2: {}", id);
            return out;
        }
        for (JsonElement v : j.getAsJsonObject().getAsJsonArray("values")) {
            // Values may be bare strings or objects carrying an "id"; a "#" prefix means another
            // tag to expand recursively.
            String s = v.isJsonObject() ? v.getAsJsonObject().get("id").getAsString() : v.getAsString();
            if (s.startsWith("#")) out.addAll(tag(s.substring(1)));
            else out.add(new ResourceLocation(s).toString());
        }
        return out;
    }

    /**
     * A string selector is either a biome id or a "#tag". An array matches if any element matches.
     * An object is read as forge:and, forge:or or forge:not.
     */
    private static boolean matches(JsonElement sel, String biome) {
        if (sel.isJsonPrimitive()) {
            String s = sel.getAsString();
            return s.startsWith("#") ? tag(s.substring(1)).contains(biome)
                    : new ResourceLocation(s).toString().equals(biome);
        }
        if (sel.isJsonArray()) {
            for (JsonElement e : sel.getAsJsonArray()) if (matches(e, biome)) return true;
            return false;
        }
        JsonObject o = sel.getAsJsonObject();
        // A missing "type" becomes an empty string, which falls to the default branch and matches
        // nothing.
        String type = o.has("type") ? o.get("type").getAsString() : "";
        switch (type) {
            case "forge:and":
                for (JsonElement e : o.getAsJsonArray("values")) if (!matches(e, biome)) return false;
                return true;
            case "forge:or":
                for (JsonElement e : o.getAsJsonArray("values")) if (matches(e, biome)) return true;
                return false;
            case "forge:not":
                return !matches(o.get("value"), biome);
            default:
                return false;
        }
    }

    private static synchronized List<JsonObject> modifiers() {
        if (modifiers != null) return modifiers;
        modifiers = new ArrayList<>();
        // One file per Species value; species without a file are skipped, since read returns null.
        for (Species s : Species.values()) {
            JsonElement j = read("data/the_wilds/forge/biome_modifier/spawn_" + s.id() + ".json");
            if (j != null) modifiers.add(j.getAsJsonObject());
        }
        LOG.info("[the_wilds] {} reglas de spawn (1.18.2, BiomeLoadingEvent)", modifiers.size());
        return modifiers;
    }

    public static synchronized void onBiomeLoad(BiomeLoadingEvent e) {
        // A biome without a name receives no spawns.
        if (e.getName() == null) return;
        String biome = e.getName().toString();
        for (JsonObject m : modifiers()) {
            if (!matches(m.get("biomes"), biome)) continue;
            JsonElement sp = m.get("spawners");
            // "spawners" may be a single object, which is wrapped so the same loop handles it.
            for (JsonElement el : (sp.isJsonArray() ? sp.getAsJsonArray() : List.of(sp))) {
                JsonObject o = el.getAsJsonObject();
                EntityType<?> t = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(o.get("type").getAsString()));
                // Entity types that are not registered are skipped without a log entry.
                if (t == null) continue;
                // Each spawn is added under the list for the category that t.m_20674_() returns;
                // weight, minCount and maxCount are required fields.
                e.getSpawns().getSpawner(t.m_20674_()).add(new MobSpawnSettings.SpawnerData(t,
                        o.get("weight").getAsInt(), o.get("minCount").getAsInt(), o.get("maxCount").getAsInt()));
            }
        }
    }
}
