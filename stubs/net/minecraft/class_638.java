// Stand-in for the game's ClientWorld: sees the server world's blocks, and keeps a copy of each of its entities in step, as the game's entity tracking does.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_638 extends class_1937 {
    private final class_3218 server;
    /** Server entity to its copy here. */
    private final Map<class_1297, class_1297> copies = new LinkedHashMap<>();

    public class_638(class_3218 server) {
        super(server.method_27983(), 0);
        this.server = server;
        server.clients.add(this);
    }

    @Override public boolean method_8608() { return true; }
    @Override protected class_2680 generated(int x, int y, int z) { return server.method_8320(new class_2338(x, y, z)); }

    public class_1297 copyOf(class_1297 e) { return copies.get(e); }

    /** After a server tick: a copy of the same type for each new server entity (a player for a player; none for types
     *  the host spawns otherwise), none for a gone one; each copy takes its entity's state and is ticked here. */
    public void tick() {
        for (class_1297 e : server.entities) {
            if (e.isRemoved() || copies.containsKey(e)) continue;
            class_1297 c = e instanceof class_1657 ? new class_1657(this) {} : e.method_5864().method_5883(this, class_3730.LOAD);
            if (c == null) continue;
            c.method_5808(e.method_23317(), e.method_23318(), e.method_23321(), e.method_36454(), e.method_36455());
            copies.put(e, c);
            method_8649(c);
        }
        copies.forEach((e, c) -> { if (e.isRemoved()) c.method_31472(); });
        copies.keySet().removeIf(class_1297::isRemoved);
        copies.forEach((e, c) -> c.track(e, copies.get(e.method_5854())));
        for (class_1297 c : copies.values()) c.method_5773();
        entities.removeIf(class_1297::isRemoved);
    }
}
