/*
 * Sets up the mod at startup and provides species and entity-type lookups. onInitialize registers
 * the spawner tick, the food and salve items and the sounds. For each species it then registers an
 * entity type, a spawn egg, default attributes and a placement rule, filling TYPES, EGGS and
 * BY_TYPE. After that it registers the creative tab, the natural spawn rules from spawns.json, the
 * command and the entity-load listener. spawns() finds each entity type by its registry id, so it
 * must run after the species loop has registered them.
 */
package com.leo.thewilds;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.leo.thewilds.entity.AndeanLlama;
import com.leo.thewilds.entity.Species;
import com.leo.thewilds.entity.Toucan;
import com.leo.thewilds.entity.WildAnimal;
import com.leo.thewilds.entity.WoundedDeer;
import com.mojang.logging.LogUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.IdentityHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1317;
import net.minecraft.class_155;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1959;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9169;

import org.slf4j.Logger;

public class TheWilds implements ModInitializer {
    public static final String ID = "the_wilds";
    private static final Logger LOG = LogUtils.getLogger();

    /**
     * Both maps are keyed by Species and hold one entry per enum constant once the species loop in
     * onInitialize has run; typeOf and the creative tab read them afterwards.
     */
    public static final Map<Species, Reg<class_1299<WildAnimal>>> TYPES = new EnumMap<>(Species.class);
    public static final Map<Species, Reg<class_1792>> EGGS = new EnumMap<>(Species.class);

    /** type → species por identidad: evita consultar el registro. */
    private static final Map<class_1299<?>, Species> BY_TYPE =
            new IdentityHashMap<>();

    /**
     * These fields are null until onInitialize assigns them, so the creative tab's lambdas can
     * only run after that point.
     */
    public static Reg<class_1792> VENISON, COOKED_VENISON, GAME_MEAT, COOKED_GAME_MEAT,
            CRAB_MEAT, COOKED_CRAB_MEAT, HERBAL_SALVE;

    /** Comida simple en una línea; el campo se fija desde onInitialize. */
    private static Reg<class_1792> food(String id, int hunger, float sat) {
        // Builds a food component from hunger and the saturation modifier, then registers the item
        // as the_wilds:id with settings that already carry the same item key; for example,
        // food("venison", 3, 0.3f) registers the_wilds:venison.
        return Reg.of(class_7923.field_41178, id, new class_1792(Reg.props(id).method_19265(
                new class_4174.class_4175().method_19238(hunger).method_19237(sat).method_19242())));
    }

    @Override
    public void onInitialize() {
        // Motor propio de spawn.
        ServerTickEvents.END_WORLD_TICK.register(WildsSpawner::tick);

        VENISON = food("venison", 3, 0.3f);
        COOKED_VENISON = food("cooked_venison", 8, 0.8f);
        GAME_MEAT = food("game_meat", 3, 0.3f);
        COOKED_GAME_MEAT = food("cooked_game_meat", 7, 0.8f);
        CRAB_MEAT = food("crab_meat", 2, 0.2f);
        COOKED_CRAB_MEAT = food("cooked_crab_meat", 6, 0.7f);
        // Same item key and id as the food items, with a stack size capped at 16.
        HERBAL_SALVE = Reg.of(class_7923.field_41178, "herbal_salve",
                new HerbalSalveItem(Reg.props("herbal_salve").method_7889(16)));

        WildsSounds.init();

        // La bandera de class_155 se desactiva mientras se registran los tipos y
        // se restaura después.
        boolean dfCheck = class_155.field_25135;
        class_155.field_25135 = false;
        // Per species, the order is: build the type, register it, cache it, then use it for the
        // egg, the attributes and the placement rule.
        for (Species s : Species.values()) {
            // Los subtipos registran su propia clase.
            @SuppressWarnings({"rawtypes", "unchecked"})
            class_1299.class_4049<WildAnimal> ctor =
                    switch (s) {
                        // Only these three species get their own subclass; every other constant is
                        // built as a plain WildAnimal.
                        case WOUNDED_DEER -> WoundedDeer::new;
                        case ANDEAN_LLAMA -> AndeanLlama::new;
                        case TOUCAN -> Toucan::new;
                        default -> WildAnimal::new;
                    };
            // The registry key uses the same id that Reg.of receives on the next line, so the key
            // and the registered name match, e.g. the_wilds:bear.
            class_1299<WildAnimal> type = class_1299.class_1300
                    .method_5903(ctor, s.category())
                    .method_17687(s.width, s.height)
                    .method_27299(10)
                    .method_5905(class_5321.method_29179(class_7924.field_41266,
                            class_2960.method_60655(ID, s.id())));
            TYPES.put(s, Reg.of(class_7923.field_41177, s.id(), type));
            // Caching the registered type object here lets speciesOf answer by identity without
            // asking the registry.
            BY_TYPE.put(type, s);

            // The egg id is the species id plus "_spawn_egg", e.g. bear becomes
            // the_wilds:bear_spawn_egg, and the egg spawns the type built just above.
            EGGS.put(s, Reg.of(class_7923.field_41178, s.id() + "_spawn_egg",
                    new class_1826(Reg.props(s.id() + "_spawn_egg").method_72499(type))));

            FabricDefaultAttributeRegistry.register(type, WildAnimal.attributes(s));

            // Restricciones de colocación del spawn de cada especie.
            // Tucán: sobre bloques de la etiqueta de hojas y con luz > 8.
            if (s == Species.TOUCAN) {
                // The toucan may spawn only where the block below the position is in the given
                // block tag and the light level at the position, with ambient darkness 0, is above
                // 8.
                class_1317.method_20637(type,
                        class_9169.field_48745,
                        class_2902.class_2903.field_13197,
                        (t, world, tr, pos, rnd) ->
                                world.method_8320(pos.method_10074()).method_26164(class_3481.field_35571)
                                        && world.method_22335(pos, 0) > 8);
            } else if (s == Species.HIPPO) {
                // Hipopótamo: el criterio lo fija checkHippoSpawn.
                class_1317.method_20637(type,
                        class_9169.field_48742,
                        class_2902.class_2903.field_13200,
                        WildAnimal::checkHippoSpawn);
            } else {
                // Every other species except the hippo uses checkWildSpawn, with a different
                // location type and heightmap from the toucan and hippo rules.
                class_1317.method_20637(type,
                        class_9169.field_48745,
                        class_2902.class_2903.field_13203,
                        WildAnimal::checkWildSpawn);
            }
        }
        // This restore is the second half of the save and clear done before the loop.
        class_155.field_25135 = dfCheck;

        // Pestaña con todo el contenido del mod
        Reg.of(class_7923.field_44687, "main", FabricItemGroup.builder()
                .method_47321(class_2561.method_43471("itemGroup.the_wilds"))
                .method_47320(() -> new class_1799(HERBAL_SALVE.get()))
                .method_47317((params, out) -> {
                    // The eggs come first, in Species declaration order, because EGGS is an
                    // EnumMap.
                    for (Reg<class_1792> e : EGGS.values()) out.method_45421(e.get());
                    out.method_45421(HERBAL_SALVE.get());
                    out.method_45421(VENISON.get());
                    out.method_45421(COOKED_VENISON.get());
                    out.method_45421(GAME_MEAT.get());
                    out.method_45421(COOKED_GAME_MEAT.get());
                    out.method_45421(CRAB_MEAT.get());
                    out.method_45421(COOKED_CRAB_MEAT.get());
                })
                .method_47324());

        // This call must follow the species loop, because spawns() finds entity types by registry
        // id.
        spawns();

        // Comando de diagnóstico: /wilds survey <radius>.
        CommandRegistrationCallback.EVENT.register((d, a, env) -> WildsCommands.register(d));
        ServerEntityEvents.ENTITY_LOAD.register(WildsCommands::onJoin);
    }

    /**
     * Spawns naturales desde spawns.json: tag de bioma principal, tags requeridas
     * y tags excluidas por cada regla.
     */
    private static void spawns() {
        // Any failure in this block, including a missing resource, a malformed rule or an unknown
        // type, is wrapped in an IllegalStateException, so one bad rule stops initialization.
        try (InputStream in = TheWilds.class.getResourceAsStream("/the_wilds/spawns.json")) {
            JsonArray arr = JsonParser.parseReader(
                    new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonArray();
            for (JsonElement el : arr) {
                JsonObject o = el.getAsJsonObject();
                // A rule selects biomes that have the "biomes" tag and every "require" tag, but
                // none of the "exclude" tags. With biomes A, require [B] and exclude [C], a biome
                // tagged A and B is chosen, and one also tagged C is skipped.
                Predicate<BiomeSelectionContext> sel =
                        BiomeSelectors.tag(biomeTag(o.get("biomes").getAsString()));
                for (JsonElement r : o.getAsJsonArray("require"))
                    sel = sel.and(BiomeSelectors.tag(biomeTag(r.getAsString())));
                for (JsonElement e : o.getAsJsonArray("exclude"))
                    sel = sel.and(BiomeSelectors.tag(biomeTag(e.getAsString())).negate());
                // The type is given as a full identifier, such as the_wilds:bear. Its spawn group
                // comes from the registered type, and weight, min and max come from the rule.
                class_2960 id = class_2960.method_60654(o.get("type").getAsString());
                class_1299<?> type = class_7923.field_41177.method_63535(id);
                BiomeModifications.addSpawn(sel,
                        type.method_5891(), type,
                        o.get("weight").getAsInt(), o.get("min").getAsInt(), o.get("max").getAsInt());
            }
            LOG.info("[the_wilds] {} reglas de spawn registradas", arr.size());
        } catch (Exception e) {
            throw new IllegalStateException("the_wilds: no se pudo leer the_wilds/spawns.json", e);
        }
    }

    private static class_6862<class_1959> biomeTag(String s) {
        // The string is parsed as a full identifier and becomes a tag key in the biome registry.
        return class_6862.method_40092(class_7924.field_41236, class_2960.method_60654(s));
    }

    /** Acceso público al tipo registrado de una especie. */
    public static class_1299<WildAnimal> typeOf(Species s) {
        // This reads the Reg stored in TYPES during onInitialize.
        return TYPES.get(s).get();
    }

    /** Species de nuestra entity por su EntityType. Si no está en caché se deduce del
     *  id del registro; solo válido para NUESTROS tipos: con un tipo ajeno valueOf
     *  lanza IllegalArgumentException. */
    public static Species speciesOf(class_1299<?> type) {
        Species s = BY_TYPE.get(type);
        if (s == null) {
            class_2960 id = class_7923.field_41177.method_10221(type);
            // The registry path is upper-cased to form the enum name, so a path brown_bear maps to
            // BROWN_BEAR. The namespace is not checked.
            s = Species.valueOf(id.method_12832().toUpperCase(Locale.ROOT));
            // After the first lookup, the result is stored here, so later calls for the same type
            // are answered by identity.
            BY_TYPE.put(type, s);
        }
        return s;
    }
}
