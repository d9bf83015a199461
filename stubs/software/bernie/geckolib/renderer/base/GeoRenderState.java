// Stand-in for GeckoLib's GeoRenderState: DataTicket-keyed data on a render state.
package software.bernie.geckolib.renderer.base;

import software.bernie.geckolib.constant.dataticket.DataTicket;

public interface GeoRenderState {
    <D> D getGeckolibData(DataTicket<D> ticket);
}
