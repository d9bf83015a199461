package com.leo.thewilds;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.logging.LogUtils;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.class_1297;
import net.minecraft.class_1311;
import net.minecraft.class_1923;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2791;
import net.minecraft.class_2806;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_7923;

import org.slf4j.Logger;

/**
 * Comando de diagnóstico (requiere operador): {@code /wilds survey <radius>} carga un
 * cuadrado de chunks y vuelca al log los biomas recorridos y las entidades que se
 * cargaron en ellos.
 */
public final class WildsCommands {
    private WildsCommands() {}
    private static final Logger LOG = LogUtils.getLogger();

    /** Encuesta activa: por tipo de entidad, cuántas se cargaron en cada bioma. */
    private static Map<String, Map<String, Integer>> counting;
    private static class_3218 countingWorld;

    public static void register(CommandDispatcher<class_2168> d) {
        // The radius is limited to 1..64 chunks, so a survey loads at most 129×129 chunks.
        d.register(class_2170.method_9247("wilds")
                .requires(class_2170.method_71774(class_2170.field_31839))
                .then(class_2170.method_9247("survey")
                        .then(class_2170.method_9244("radius", IntegerArgumentType.integer(1, 64))
                                .executes(c -> survey(c.getSource(),
                                        IntegerArgumentType.getInteger(c, "radius"))))));
    }

    /** Mientras hay una encuesta activa, cuenta cada entidad CREATURE o AMBIENT que se
     *  carga en su mundo, por tipo y bioma. */
    public static void onJoin(class_1297 entity, class_3218 world) {
        // Entities loaded into other worlds, or while no survey runs, are ignored.
        if (counting == null || world != countingWorld) return;
        if (entity.method_5864().method_5891() != class_1311.field_6294
                && entity.method_5864().method_5891() != class_1311.field_6303)
            return;
        String type = String.valueOf(class_7923.field_41177.method_10221(entity.method_5864()));
        String biome = countingWorld.method_23753(entity.method_24515())
                .method_40230().map(k -> k.method_29177().toString()).orElse("?");
        counting.computeIfAbsent(type, k -> new TreeMap<>())
                .merge(biome, 1, Integer::sum);
    }

    /**
     * Carga un cuadrado de chunks alrededor de la fuente, anota el bioma de superficie
     * del centro de cada chunk y vuelca al log el recuento de entidades cargadas.
     */
    private static int survey(class_2168 src, int radius) {
        class_3218 world = src.method_9225();
        class_2338 center = class_2338.method_49638(src.method_9222());
        class_1923 c0 = new class_1923(center);
        Map<String, Integer> biomeChunks = new TreeMap<>();
        // Set before any chunk is loaded so that entities brought in by these forced loads are
        // counted.
        counting = new TreeMap<>();
        countingWorld = world;
        long t0 = System.currentTimeMillis();
        try {
            for (int dx = -radius; dx <= radius; dx++)
                for (int dz = -radius; dz <= radius; dz++) {
                    class_2791 chunk = world.method_8402(
                            c0.field_9181 + dx, c0.field_9180 + dz, class_2806.field_12803, true);
                    // bioma en la superficie del centro del chunk
                    int x = (c0.field_9181 + dx << 4) + 8, z = (c0.field_9180 + dz << 4) + 8;
                    // By operator precedence, x and z above are ((chunk + d) << 4) + 8, the block
                    // at the chunk centre. For example, chunk 3 gives x = 56, and x & 15 = 8 is
                    // that column inside the chunk.
                    int ty = chunk.method_12005(class_2902.class_2903.field_13202, x & 15, z & 15);
                    String biome = world.method_23753(new class_2338(x, ty, z))
                            .method_40230().map(k -> k.method_29177().toString()).orElse("?");
                    biomeChunks.merge(biome, 1, Integer::sum);
                }
        } finally {
            // Clearing counting in finally stops the count even if a chunk load throws, and the
            // report is still written.
            var res = counting; counting = null; countingWorld = null;
            // For example, radius 2 gives 5×5 = 25 chunks, so 12 loaded entities of one type
            // report 48.0 per 100 chunks.
            int chunks = (2 * radius + 1) * (2 * radius + 1);
            StringBuilder sb = new StringBuilder();
            sb.append(String.format("[wilds survey] centro %d,%d  chunks=%d  %.1fs%n",
                    center.method_10263(), center.method_10260(), chunks, (System.currentTimeMillis() - t0) / 1000.0));
            sb.append("[wilds survey] biomas (chunks): ").append(biomeChunks).append('\n');
            for (var e : res.entrySet()) {
                int tot = e.getValue().values().stream().mapToInt(Integer::intValue).sum();
                sb.append(String.format("[wilds survey] %-28s total=%4d  por100chunks=%5.1f  %s%n",
                        e.getKey(), tot, tot * 100.0 / chunks, e.getValue()));
            }
            // Logged line by line so each line carries its own log prefix.
            for (String line : sb.toString().split("\n")) LOG.info(line);
            src.method_9226(() -> class_2561.method_43470("survey hecho: " + chunks + " chunks, "
                    + res.size() + " tipos (ver log)"), true);
        }
        return 1;
    }
}
