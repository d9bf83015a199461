// Stand-in for the game's ServerWorld: the tick, game rules, players, ticking area, particles, chunks and their first creatures.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.Terrain;

public class class_3218 extends class_1937 implements class_5425 {
    private final class_1928 rules = new class_1928();
    private final Terrain terrain;
    private final Set<Long> chunks = new HashSet<>();
    private long time;
    public final List<Particles> particles = new ArrayList<>();
    /** The client worlds that track this world's entities. */
    public final List<class_638> clients = new ArrayList<>();

    public record Particles(class_2394 effect, double x, double y, double z, int count) {
    }

    public class_3218(long seed) {
        super(field_25179, seed);
        terrain = new Terrain();
    }

    @Override protected class_2680 generated(int x, int y, int z) { return terrain.block(x, y, z); }
    public class_6880<class_1959> method_23753(class_2338 pos) { return terrain.biome(pos.method_10263(), pos.method_10260()); }

    public long method_75260() { return time; }
    public class_1928 method_64395() { return rules; }
    /**
     * Always a new default difficulty that ignores the position, where the game works it out from
     * the world's difficulty, time and chunk.
     */
    public class_1266 method_8404(class_2338 pos) { return new class_1266(); }

    public List<class_3222> method_18456() {
        return entities.stream().filter(e -> e instanceof class_3222 && !e.isRemoved()).map(e -> (class_3222) e).toList();
    }

    /** Entities tick within eight chunks of a player. */
    public boolean method_37118(class_2338 pos) {
        // Here the reach is fixed, where the game uses the server's simulation distance.
        for (class_3222 p : method_18456())
            if (Math.max(Math.abs((p.method_24515().method_10263() >> 4) - (pos.method_10263() >> 4)),
                    Math.abs((p.method_24515().method_10260() >> 4) - (pos.method_10260() >> 4))) <= 8) return true;
        return false;
    }

    public int method_65096(class_2394 effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Only records the call, ignoring the spread and speed, where the game sends the particles
        // to nearby players.
        particles.add(new Particles(effect, x, y, z, count));
        return count;
    }

    public boolean method_30771(class_1297 e) {
        method_8649(e);
        for (class_1297 p : e.method_5685()) method_30771(p);
        return true;
    }

    /** No solid block inside the entity's box. */
    public boolean method_17892(class_1297 e) {
        // Other entities in the way are not checked here, unlike the game.
        class_238 b = e.method_5829();
        for (int x = class_3532.method_15357(b.minX); x < b.maxX; x++)
            for (int y = class_3532.method_15357(b.minY); y < b.maxY; y++)
                for (int z = class_3532.method_15357(b.minZ); z < b.maxZ; z++)
                    if (method_8320(new class_2338(x, y, z)).method_26216()) return false;
        return true;
    }

    @Override
    protected void onEntityLoad(class_1297 e) {
        for (ServerEntityEvents.Load l : ServerEntityEvents.ENTITY_LOAD.listeners()) l.onLoad(e, this);
    }

    /** Loads a chunk; a new one is populated with creatures of its biome, as the game does at generation. */
    public class_2791 method_8402(int cx, int cz, class_2806 status, boolean create) {
        // The status and create arguments are ignored, so every call returns a chunk.
        if (chunks.add(((long) cx << 32) ^ (cz & 0xFFFFFFFFL))) populate(cx, cz);
        return new class_2791(this, cx, cz);
    }

    private void populate(int cx, int cz) {
        List<class_6010<class_5483.class_1964>> pool = method_23753(new class_2338((cx << 4) + 8, 64, (cz << 4) + 8)).comp_349()
                .method_30966().method_31004(class_1311.field_6294).method_34994();
        int total = pool.stream().mapToInt(class_6010::comp_2543).sum();
        while (total > 0 && field_9229.method_43057() < 0.1f) {
            int pick = field_9229.method_43048(total);
            class_5483.class_1964 entry = null;
            for (class_6010<class_5483.class_1964> w : pool) if ((pick -= w.comp_2543()) < 0) { entry = w.comp_2542(); break; }
            int n = entry.comp_3489() + field_9229.method_43048(1 + Math.max(0, entry.comp_3490() - entry.comp_3489()));
            int x = (cx << 4) + field_9229.method_43048(16), z = (cz << 4) + field_9229.method_43048(16);
            class_1315 data = null;
            for (int i = 0; i < n; i++) {
                int sx = x + field_9229.method_43048(5) - field_9229.method_43048(5), sz = z + field_9229.method_43048(5) - field_9229.method_43048(5);
                class_2338 pos = new class_2338(sx, method_8624(class_1317.method_6160(entry.comp_3488()), sx, sz), sz);
                if (!class_1317.method_20638(entry.comp_3488(), this, class_3730.CHUNK_GENERATION, pos, field_9229)) continue;
                if (!(entry.comp_3488().method_5883(this, class_3730.CHUNK_GENERATION) instanceof class_1308 mob)) continue;
                mob.method_5808(sx + 0.5, pos.method_10264(), sz + 0.5, field_9229.method_43057() * 360f, 0);
                if (!mob.method_5979(this, class_3730.CHUNK_GENERATION) || !method_17892(mob)) continue;
                data = mob.method_5943(this, method_8404(pos), class_3730.CHUNK_GENERATION, data);
                method_30771(mob);
            }
        }
    }

    /** One tick: the clock, every entity in the ticking area with its riders, then the end-of-tick listeners. */
    public void tick() {
        // Both clocks advance every tick here, where the game consults the daylight-cycle game
        // rule.
        time++;
        timeOfDay++;
        for (class_1297 e : new ArrayList<>(entities)) {
            if (e.isRemoved() || e.method_5765() || !method_37118(e.method_24515())) continue;
            e.method_5773();
            for (class_1297 p : new ArrayList<>(e.method_5685())) p.method_5842();
        }
        entities.removeIf(class_1297::isRemoved);
        for (ServerTickEvents.EndWorldTick l : ServerTickEvents.END_WORLD_TICK.listeners()) l.onEndTick(this);
    }
}
