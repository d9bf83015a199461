// Stand-in for GeckoLib's GeoEntity: an animatable entity that can trigger named animations.
package software.bernie.geckolib.animatable;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_638;
import software.bernie.geckolib.animation.AnimationController;

public interface GeoEntity extends GeoAnimatable {
    /** On the server, sent to the entity's copies in the client worlds; there the controller's triggerable animation
     *  starts. An unknown controller or name does nothing. */
    default void triggerAnim(String controller, String anim) {
        if (this instanceof class_1297 e && e.method_73183() instanceof class_3218 w) {
            for (class_638 client : w.clients) if (client.copyOf(e) instanceof GeoEntity copy) copy.triggerAnim(controller, anim);
            return;
        }
        AnimationController<?> c = getAnimatableInstanceCache().controller(controller);
        if (c != null) c.triggerAnimation(anim);
    }
}
