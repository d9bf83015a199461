// Stand-in for GeckoLib's GeoEntity: an animatable entity that can trigger named animations.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animation.AnimationController;

public interface GeoEntity extends GeoAnimatable {
    /** Starts the controller's triggerable animation; unknown controller or name does nothing. */
    default void triggerAnim(String controller, String anim) {
        AnimationController<?> c = getAnimatableInstanceCache().controller(controller);
        if (c != null) c.triggerAnimation(anim);
    }
}
