// Stand-in for GeckoLib's AnimatableManager: only its ControllerRegistrar is used.
package software.bernie.geckolib.animatable.manager;

import java.util.Map;
import software.bernie.geckolib.animation.AnimationController;

public final class AnimatableManager {
    public record ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
        /**
         * Takes one controller, where GeckoLib's add takes any number.
         */
        public ControllerRegistrar add(AnimationController<?> c) {
            controllers.put(c.getName(), c);
            return this;
        }
    }
}
