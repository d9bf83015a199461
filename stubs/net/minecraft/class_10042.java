// Stand-in for the game's LivingEntityRenderState, with GeckoLib's GeoRenderState mixed in (a map of DataTicket data).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class class_10042 extends class_10017 implements GeoRenderState {
    private final Map<DataTicket<?>, Object> data = new HashMap<>();

    public <D> void addGeckolibData(DataTicket<D> t, D v) { data.put(t, v); }

    @SuppressWarnings("unchecked")
    public <D> D getGeckolibData(DataTicket<D> t) { return (D) data.get(t); }

    @SuppressWarnings("unchecked")
    public <D> D getOrDefaultGeckolibData(DataTicket<D> t, D def) { return (D) data.getOrDefault(t, def); }
}
