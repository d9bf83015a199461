// Stand-in for the game's dedicated server main with Fabric Loader: loads the mods' "main" entrypoints, builds the
// overworld, registers commands, generates the chunks around spawn with one player there, then ticks 20 times a second
// and runs each line of standard input as a console command until input ends.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_243;
import net.minecraft.class_2806;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class Main {
    private static boolean loaded;
    public final class_3218 world;
    public final class_3222 player;
    public final CommandDispatcher<class_2168> commands = new CommandDispatcher<>();

    private Main(long seed) {
        world = new class_3218(seed);
        for (CommandRegistrationCallback c : CommandRegistrationCallback.EVENT.listeners()) c.register(commands, null, null);
        for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) world.method_8402(x, z, class_2806.field_12803, true);
        player = new class_3222(world);
        player.method_5808(0.5, world.method_8624(net.minecraft.class_2902.class_2903.field_13203, 0, 0), 0.5, 0, 0);
        world.method_8649(player);
    }

    /** Loads the mods once, then builds a server with a world of this seed. */
    public static synchronized Main boot(long seed) {
        if (!loaded) {
            loaded = true;
            for (Object e : entrypoints("main")) ((ModInitializer) e).onInitialize();
        }
        return new Main(seed);
    }

    /** The entrypoints of one kind from every fabric.mod.json on the class path. */
    public static List<Object> entrypoints(String kind) {
        List<Object> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (InputStream in = url.openStream()) {
                    JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(kind)) continue;
                    for (JsonElement el : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                        out.add(Class.forName(el.getAsString()).getDeclaredConstructor().newInstance());
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load entrypoints", e);
        }
        return out;
    }

    /** Runs a command as the console does: an operator at spawn. Feedback and errors go to the output. */
    public void run(String line, Consumer<String> output) {
        try {
            commands.execute(line, new class_2168(world, new class_243(0.5, 64, 0.5), 4, output));
        } catch (CommandSyntaxException e) {
            output.accept(e.getMessage());
        }
    }

    public static void main(String[] args) throws Exception {
        boot(Long.getLong("seed", 0L)).loop(() -> {});
    }

    /** Ticks 20 times a second, runs the hook after each tick and stdin lines as commands, until input ends. */
    public void loop(Runnable perTick) throws InterruptedException {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String l; (l = in.readLine()) != null; ) lines.add(l);
            } catch (Exception ignored) {
            }
            lines.add("\0");
        });
        reader.setDaemon(true);
        reader.start();
        System.out.println("Done! The world ticks; type commands, e.g. \"wilds survey 4\"");
        for (long next = System.nanoTime(); ; next += 50_000_000L) {
            world.tick();
            perTick.run();
            for (String l; (l = lines.poll()) != null; ) {
                if (l.equals("\0")) return;
                if (!l.isBlank()) run(l.startsWith("/") ? l.substring(1) : l, System.out::println);
            }
            long wait = next + 50_000_000L - System.nanoTime();
            if (wait > 0) TimeUnit.NANOSECONDS.sleep(wait);
        }
    }
}
