package com.leo.thewilds.client;

import com.leo.thewilds.entity.Species;
import com.leo.thewilds.entity.WildAnimal;
import com.leo.thewilds.entity.WoundedDeer;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_2960;

/** Picks a species' texture, variant-aware: baby textures where they exist, the wounded
 *  state for a wounded deer, a coat variant when a coat is picked, else the base. */
final class WildTextures {
    private static final Map<String, class_2960> CACHE = new HashMap<>();
    /**
     * Only these species have baby textures. Other babies fall through to the adult coat texture.
     */
    private static final Set<Species> BABY_TEX = EnumSet.of(Species.DEER, Species.PENGUIN);

    private WildTextures() {}

    static class_2960 of(WildAnimal a) {
        Species s = a.species();
        String name;
        // This is checked first, so a wounded deer never gets a baby or coat texture, even as a
        // baby.
        if (a instanceof WoundedDeer w) {
            // Once healed, it uses the plain deer texture.
            name = w.isHealed() ? "deer" : "deer_wounded";
        } else if (a.method_6109() && BABY_TEX.contains(s)) {
            name = s.model + "_baby";
        } else {
            name = s.model + a.coatSuffix();
        }
        return CACHE.computeIfAbsent(name, n -> class_2960.method_60655("the_wilds",
            "textures/entity/" + n + ".png"));
    }
}
