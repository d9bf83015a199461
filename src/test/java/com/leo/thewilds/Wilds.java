package com.leo.thewilds;

import com.leo.thewilds.entity.Species;
import com.leo.thewilds.entity.WildAnimal;
import net.minecraft.class_1928;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.server.Main;

/** Boots the mod as the server main does, and makes animals as the game makes them. */
public final class Wilds {
    private Wilds() {}

    public static Main boot() {
        return Main.boot(7);
    }

    /** A world with the player moved to plains far from spawn, where nothing else stands, and the spawner's rule off. */
    public static Main quiet() {
        Main s = boot();
        s.world.method_64395().set(class_1928.field_19390, false);
        s.player.method_5808(3200.5, 64, 3200.5, 0, 0);
        return s;
    }

    @SuppressWarnings("unchecked")
    public static <T extends WildAnimal> T make(class_3218 w, Species s) {
        return (T) TheWilds.typeOf(s).method_5883(w, class_3730.field_16459);
    }

    /** An adult animal set up as the spawner sets one up, standing on the ground at x, z. */
    public static <T extends WildAnimal> T spawn(Main s, Species sp, double x, double z) {
        T a = make(s.world, sp);
        a.method_5808(x, s.world.method_8624(class_2902.class_2903.field_13203, (int) Math.floor(x), (int) Math.floor(z)), z, 0, 0);
        a.method_5943(s.world, s.world.method_8404(new class_2338(0, 0, 0)), class_3730.field_16459, null);
        a.method_5614(0);
        s.world.method_8649(a);
        return a;
    }

    public static void tick(class_3218 w, int n) {
        for (int i = 0; i < n; i++) w.tick();
    }
}
