/*
 * At client startup, registers one renderer factory per species entity type, each with its own
 * shadow size.
 */
package com.leo.thewilds.client;

import com.leo.thewilds.TheWilds;
import com.leo.thewilds.entity.Species;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

/** Client-side wiring: a renderer for every species. */
public final class ClientSetup implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        for (Species s : Species.values()) {
            // Shadow is 60% of width, capped at 1.4; width 2.0 gives 1.2, width 3.0 gives 1.4.
            float shadow = Math.min(1.4f, s.width * 0.6f);
            EntityRendererRegistry.register(TheWilds.typeOf(s), ctx -> new WildRenderer<>(ctx, shadow));
        }
    }
}
