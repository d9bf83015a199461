package com.leo.thewilds;

import com.leo.thewilds.entity.WildAnimal;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_3730;
import net.minecraft.class_5483;
import net.minecraft.class_5819;
import net.minecraft.class_6010;

import org.slf4j.Logger;

/**
 * Spawner propio para las especies del mod: cada {@link #INTERVAL} ticks intenta,
 * alrededor de cada jugador y fuera de su mirada, un grupo de una especie nuestra
 * elegida por peso entre las entradas CREATURE del bioma, con topes de densidad
 * por área y por especie.
 */
public final class WildsSpawner {
    private WildsSpawner() {}
    private static final Logger LOG = LogUtils.getLogger();
    /** Diagnóstico del spawner en el log (-Dthe_wilds.spawnlog): dónde se intenta,
     *  qué se spawnea y en qué bioma. */
    private static final boolean DEBUG = Boolean.getBoolean("the_wilds.spawnlog");

    /** Ticks entre rondas de spawn. */
    private static final int INTERVAL = 400;
    private static final int MIN_DIST = 48, MAX_DIST = 96;
    /** Tope de WildAnimal en 192×192 alrededor del punto elegido. */
    private static final int AREA_CAP = 8;
    /** Misma especie en 128×128. */
    private static final int SPECIES_CAP = 3;

    public static void tick(class_3218 level) {
        // Runs only on ticks where the counter is a multiple of 400, i.e. every 20 seconds at 20
        // ticks per second.
        if (level.method_75260() % INTERVAL != 0) return;
        // The whole round is skipped when this game rule is off.
        if (!level.method_64395().method_76185(class_1928.field_19390)) return;
        for (class_3222 player : level.method_18456()) {
            if (player.method_7325()) continue;
            // Each player gets their own try, so a failure near one player does not stop attempts
            // around the others.
            try {
                tryAround(level, player.method_73189(), player.method_5720());
            } catch (Exception ex) {
                // Nunca dejar que el spawner tumbe el tick; reportar a debug,
                // y a warn con -Dthe_wilds.spawnlog.
                LOG.debug("wilds spawn attempt failed", ex);
                if (DEBUG) LOG.warn("wilds spawn attempt failed", ex);
            }
        }
        // -Dthe_wilds.spawnanchor=X,Y,Z: intento extra alrededor de ese punto, solo en
        // el Overworld y sin dirección de mirada.
        String anchor = System.getProperty("the_wilds.spawnanchor");
        if (anchor != null && level.method_27983() == class_1937.field_25179) {
            // Fewer than three parts or a bad number throws and is caught below, so a malformed
            // property only costs that attempt.
            String[] p = anchor.split(",");
            try {
                tryAround(level, new class_243(
                        Double.parseDouble(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2])),
                        new class_243(0.0, 0.0, 0.0));
            } catch (Exception ex) {
                LOG.debug("wilds spawn attempt failed", ex);
                if (DEBUG) LOG.warn("wilds spawn attempt failed", ex);
            }
        }
    }

    private static void tryAround(class_3218 level, class_243 center,
                                  class_243 look) {
        class_5819 rnd = level.field_9229;
        if (rnd.method_43057() > 0.5f) return; // la mitad de las veces no se intenta nada
        if (DEBUG) LOG.info("[wilds tick] around {}", center);
        for (int attempt = 0; attempt < 4; attempt++) {
            double ang = rnd.method_43058() * Math.PI * 2;
            // The distance falls in [48, 96) blocks from the centre.
            double dist = MIN_DIST + rnd.method_43058() * (MAX_DIST - MIN_DIST);
            double dx = Math.cos(ang), dz = Math.sin(ang);
            // No spawnear delante de la mirada: se descartan las direcciones cercanas
            // a la de la vista en el plano horizontal.
            double lookLength = Math.sqrt(look.field_1352 * look.field_1352 + look.field_1350 * look.field_1350);
            // (dx, dz) is a unit vector, so the ratio is the cosine between the two directions.
            // Above 0.35 means within roughly 70 degrees of the look, and that direction is
            // skipped. A zero look, as for the anchor, skips nothing.
            if (lookLength > 0.001 && (dx * look.field_1352 + dz * look.field_1350) / lookLength > 0.35) continue;
            int x = class_3532.method_15357(center.field_1352 + dx * dist);
            int z = class_3532.method_15357(center.field_1350 + dz * dist);
            // The probe keeps the centre's height and only serves for the ticking check and the
            // biome lookup.
            class_2338 probe = new class_2338(x, class_3532.method_15357(center.field_1351), z);
            if (DEBUG) LOG.info("[wilds probe] {} {} ticking={} biome={}", x, z,
                    level.method_37118(probe),
                    level.method_23753(probe).method_40230().map(Object::toString).orElse("?"));
            // Directions landing on a position that is not ticking are dropped.
            if (!level.method_37118(probe)) continue;
            // Entradas CREATURE del bioma que son nuestras, con su peso.
            List<class_5483.class_1964> entries = new ArrayList<>();
            int total = 0;
            List<Integer> weights = new ArrayList<>();
            for (class_6010<class_5483.class_1964> entry : level.method_23753(probe).comp_349()
                    .method_30966().method_31004(class_1311.field_6294).method_34994()) {
                if (isOurs(entry.comp_2542().comp_3488())) {
                    entries.add(entry.comp_2542()); weights.add(entry.comp_2543());
                    total += entry.comp_2543();
                }
            }
            if (entries.isEmpty() || total <= 0) continue;

            // Weighted pick: with weights 6 and 4, total is 10. A pick of 7 leaves 1 after the
            // first entry and -3 after the second, so the second entry wins.
            int pick = rnd.method_43048(total);
            // The first entry is only a fallback; the loop always finds an entry because pick is
            // below total.
            class_5483.class_1964 data = entries.get(0);
            for (int i = 0; i < entries.size(); i++) {
                pick -= weights.get(i);
                if (pick < 0) { data = entries.get(i); break; }
            }

            // Tope de densidad de nuestros animales en el área.
            class_238 area = new class_238(x - MAX_DIST, level.method_31607(), z - MAX_DIST,
                    x + MAX_DIST, level.method_31600(), z + MAX_DIST);
            // Reaching the area cap ends the round for this centre, whereas the species cap below
            // only moves on to the next attempt.
            if (level.method_18467(WildAnimal.class, area).size() >= AREA_CAP) return;
            // tope por especie para que no se haga concentración
            class_1299<?> type = data.comp_3488();
            class_238 near = new class_238(x - 64, level.method_31607(), z - 64,
                               x + 64, level.method_31600(), z + 64);
            if (level.method_18023(type, near, e -> true).size() >= SPECIES_CAP) continue;

            // Group size runs from min to max inclusive, e.g. 2 and 4 give 2, 3 or 4; if max is
            // below min, the size is min.
            int count = data.comp_3489() + rnd.method_43048(Math.max(1, data.comp_3490() - data.comp_3489() + 1));
            int spawned = 0;
            // At most three placement tries per animal wanted, each within 4 blocks of the chosen
            // point on both axes.
            for (int i = 0; i < count * 3 && spawned < count; i++) {
                int sx = x + rnd.method_43048(9) - 4, sz = z + rnd.method_43048(9) - 4;
                int sy = level.method_8624(class_1317.method_6160(type), sx, sz);
                class_2338 pos = new class_2338(sx, sy, sz);
                if (!level.method_37118(pos)) continue;
                // Con un jugador a menos de 40 bloques no se spawnea ahí.
                if (level.method_18459(sx + 0.5, sy, sz + 0.5, 40.0, false) != null) continue;
                if (!class_1317.method_20638(type, level, class_3730.field_16459, pos, rnd)) continue;
                class_1297 entity = type.method_5883(level, class_3730.field_16459);
                if (entity instanceof class_1308 mob) {
                    mob.method_5808(sx + 0.5, sy, sz + 0.5, rnd.method_43057() * 360.0F, 0.0F);
                    if (level.method_17892(mob) && mob.method_5979(level, class_3730.field_16459)) {
                        mob.method_5943(level, level.method_8404(mob.method_24515()), class_3730.field_16459, null);
                        level.method_30771(mob);
                        spawned++;
                    } else {
                        // A mob that fails the checks is discarded so it never enters the world.
                        mob.method_31472();
                    }
                }
            }
            if (DEBUG && spawned > 0) LOG.info("[wilds spawn] {} x{} at {} {} {} biome {}",
                    class_1299.method_5890(type), spawned, x,
                    level.method_8624(class_1317.method_6160(type), x, z), z,
                    level.method_23753(probe).method_40230().map(k -> k.method_29177().toString()).orElse("?"));
            if (spawned > 0) return; // un grupo por ronda
        }
    }

    private static boolean isOurs(class_1299<?> t) {
        // Only types whose registry namespace is the_wilds count, so other entries in the biome
        // never take part.
        return "the_wilds".equals(class_1299.method_5890(t).method_12836());
    }
}
