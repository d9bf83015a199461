package com.leo.thewilds.client;

import com.leo.thewilds.entity.Species;
import com.leo.thewilds.entity.WildAnimal;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

/**
 * A single GeckoLib model serves every species. Each species has its own geo and
 * animation resources (with a separate winter-coat geo), cached here per species.
 * The model and texture used for a frame are read from the render state, where
 * {@link WildRenderer} stores them.
 */
public class WildModel extends GeoModel<WildAnimal> {
    /**
     * Resources are cached per species, so each identifier is built once. A winter coat has its
     * own geo, so it gets a separate cache.
     */
    private final Map<Species, class_2960> geo = new EnumMap<>(Species.class);
    private final Map<Species, class_2960> anim = new EnumMap<>(Species.class);
    private final Map<Species, class_2960> geoWinter = new EnumMap<>(Species.class);

    private static class_2960 rl(String path) {
        return class_2960.method_60655("the_wilds", path);
    }

    class_2960 modelOf(WildAnimal a) {
        if (a.isWinterCoat()) {
            // The key is the species alone, so a species' winter path is built once from that
            // species' coat suffix.
            return geoWinter.computeIfAbsent(a.species(), s -> rl(s.model + s.coatSuffix()));
        }
        return geo.computeIfAbsent(a.species(), s -> rl(s.model));
    }

    // The renderer resolves model and texture per animal and stores them as state tickets.
    public class_2960 getModelResource(GeoRenderState state) {
        // This is set by WildRenderer.addRenderData before rendering. Paths are resolved there,
        // not here.
        return state.getGeckolibData(WildRenderer.MODEL);
    }

    @Override
    public class_2960 getAnimationResource(WildAnimal a) {
        // The wounded deer has its own animation file. Every other species shares its animation
        // file name with its geo name.
        return anim.computeIfAbsent(a.species(), s -> rl(s == Species.WOUNDED_DEER ? "wounded_deer" : s.model));
    }

    public class_2960 getTextureResource(GeoRenderState state) {
        return state.getGeckolibData(WildRenderer.TEXTURE);
    }
}
