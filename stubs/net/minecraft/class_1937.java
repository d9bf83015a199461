// Stand-in for the game's World: blocks placed over the generated terrain, light, heightmaps, entities and their queries, sounds.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1936 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(class_7924.DIMENSION, class_2960.method_60654("overworld"));
    public final class_5819 field_9229;
    private final class_5321<class_1937> key;
    public final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> placed = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    /** Light from blocks such as torches, by position. */
    public final Map<class_2338, Integer> blockLight = new HashMap<>();
    private int top = 72;
    public long timeOfDay;
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<class_5712> gameEvents = new ArrayList<>();

    public record PlayedSound(class_3414 sound, double x, double y, double z, float volume, float pitch) {
    }

    protected class_1937(class_5321<class_1937> key, long seed) {
        this.key = key;
        field_9229 = new class_5819(seed);
    }

    /** The block the terrain is generated with. */
    protected abstract class_2680 generated(int x, int y, int z);

    public class_5321<class_1937> method_27983() { return key; }
    /**
     * Fixed at false in this stub, where the game's World reports whether it is a client world.
     */
    public boolean method_8608() { return false; }
    /**
     * Here only the time of day modulo 24000 being below 13000 decides; the game's World goes by
     * its ambient darkness instead.
     */
    public boolean method_8530() { return Math.floorMod(timeOfDay, 24000L) < 13000; }
    /**
     * The bottom and top heights are fixed here, where the game takes them from the dimension
     * type.
     */
    public int method_31607() { return -64; }
    public int method_31600() { return 319; }

    // --- Blocks ---
    public class_2680 method_8320(class_2338 pos) {
        class_2680 s = placed.get(pos);
        return s != null ? s : generated(pos.method_10263(), pos.method_10264(), pos.method_10260());
    }

    public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26227(); }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }

    /**
     * The flags are ignored and the result is always true, where the game uses flags for neighbour
     * updates and client notification.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2338 p = pos.method_10062();
        placed.put(p, state);
        top = Math.max(top, p.method_10264() + 1);
        if (!state.method_31709()) blockEntities.remove(p);
        else blockEntities.computeIfAbsent(p, k -> state.method_26204().blockEntity.get());
        return true;
    }

    /** Sky light where nothing solid is above, or the block light there, less the darkness. */
    public int method_22335(class_2338 pos, int ambientDarkness) {
        int sky = 15;
        for (int y = pos.method_10264() + 1; y <= top && sky > 0; y++)
            if (method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26216()) sky = 0;
        return Math.max(blockLight.getOrDefault(pos, 0), sky - ambientDarkness);
    }

    /** One above the highest block that the heightmap type counts. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        for (int y = top; y >= method_31607(); y--)
            if (type.counts.test(method_8320(new class_2338(x, y, z)))) return y + 1;
        return method_31607();
    }

    /** The top of the highest solid block at or below y. */
    public double groundAt(double x, double y, double z) {
        int bx = class_3532.method_15357(x), bz = class_3532.method_15357(z);
        for (int by = Math.min(class_3532.method_15357(y), top); by >= method_31607(); by--)
            if (method_8320(new class_2338(bx, by, bz)).method_26216()) return by + 1;
        return method_31607();
    }

    // --- Entities ---
    public boolean method_8649(class_1297 e) {
        // Every entity is added and true returned with no checks, unlike the game's spawning.
        entities.add(e);
        onEntityLoad(e);
        return true;
    }

    protected void onEntityLoad(class_1297 e) {
    }

    public <T extends class_1297> List<T> method_8390(Class<T> cls, class_238 box, Predicate<? super T> pred) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities)
            if (!e.isRemoved() && cls.isInstance(e) && box.intersects(e.method_5829()) && pred.test(cls.cast(e))) out.add(cls.cast(e));
        return out;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> cls, class_238 box) { return method_8390(cls, box, e -> !e.method_7325()); }

    public List<class_1297> method_18023(class_1299<?> type, class_238 box, Predicate<? super class_1297> pred) {
        return method_8390(class_1297.class, box, e -> e.method_5864() == type && pred.test(e));
    }

    public class_1657 method_8604(double x, double y, double z, double max, Predicate<class_1297> pred) {
        class_243 at = new class_243(x, y, z);
        return entities.stream().filter(e -> e instanceof class_1657 && !e.isRemoved() && pred.test(e)
                        && (max < 0 || e.method_73189().method_1025(at) < max * max))
                .map(e -> (class_1657) e).min(Comparator.comparingDouble(p -> p.method_73189().method_1025(at))).orElse(null);
    }

    public class_1657 method_18459(double x, double y, double z, double max, boolean ignoreCreative) {
        return method_8604(x, y, z, max, e -> !e.method_7325() && !(ignoreCreative && ((class_1657) e).method_68878()));
    }

    public class_1657 method_18460(class_1297 e, double max) { return method_18459(e.method_23317(), e.method_23318(), e.method_23321(), max, false); }

    public class_1657 method_18470(UUID id) {
        return (class_1657) entities.stream().filter(e -> e instanceof class_1657 && !e.isRemoved() && e.method_5667().equals(id)).findFirst().orElse(null);
    }

    // --- Sounds ---
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only records the call, ignoring the excepted player and category; no sound reaches any
        // player, unlike the game.
        sounds.add(new PlayedSound(sound, x, y, z, volume, pitch));
    }

    public void method_43129(class_1657 except, class_1297 e, class_3414 sound, class_3419 category, float volume, float pitch) {
        method_43128(except, e.method_23317(), e.method_23318(), e.method_23321(), sound, category, volume, pitch);
    }
}
