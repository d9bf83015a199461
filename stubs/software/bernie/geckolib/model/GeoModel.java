// Stand-in for GeckoLib's GeoModel: names the geo, animation and texture resources.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract class_2960 getModelResource(GeoRenderState state);

    public abstract class_2960 getAnimationResource(T animatable);

    public abstract class_2960 getTextureResource(GeoRenderState state);
}
