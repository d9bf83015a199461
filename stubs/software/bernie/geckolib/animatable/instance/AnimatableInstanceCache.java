// Stand-in for GeckoLib's AnimatableInstanceCache: holds the animatable's controllers, registered on first use.
package software.bernie.geckolib.animatable.instance;

import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;

public class AnimatableInstanceCache {
    private final GeoAnimatable owner;
    private Map<String, AnimationController<?>> controllers;

    public AnimatableInstanceCache(GeoAnimatable owner) { this.owner = owner; }

    /**
     * Controllers register once, on first call, into one map, where GeckoLib keeps a manager per
     * instance id.
     */
    public Map<String, AnimationController<?>> controllers() {
        if (controllers == null) {
            controllers = new LinkedHashMap<>();
            owner.registerControllers(new AnimatableManager.ControllerRegistrar(controllers));
        }
        return controllers;
    }

    public AnimationController<?> controller(String name) { return controllers().get(name); }
}
