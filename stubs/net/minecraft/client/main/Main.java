// Stand-in for the game's client main: the server main's start, the "client" entrypoints, a client world kept in step
// with the server's after each tick, and a render of each animal there every 5 s.
package net.minecraft.client.main;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_638;
import net.minecraft.class_897;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class Main {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void main(String[] args) throws Exception {
        net.minecraft.server.Main server = net.minecraft.server.Main.boot(Long.getLong("seed", 0L));
        for (Object e : net.minecraft.server.Main.entrypoints("client")) ((ClientModInitializer) e).onInitializeClient();
        class_638 client = new class_638(server.world);
        Map<class_1299<?>, class_897<?, ?>> renderers = new HashMap<>();
        server.loop(() -> {
            client.tick();
            if (server.world.method_75260() % 100 != 0) return;
            for (class_1297 e : List.copyOf(client.entities)) {
                class_5617 f = EntityRendererRegistry.get((class_1299) e.method_5864());
                if (e.isRemoved() || f == null) continue;
                if (renderers.computeIfAbsent(e.method_5864(), t -> f.create(new class_5617.class_5618())) instanceof GeoEntityRenderer r)
                    System.out.println(e + " " + r.render(e, 1f));
            }
        });
    }
}
