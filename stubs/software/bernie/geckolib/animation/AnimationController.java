// Stand-in for GeckoLib's AnimationController: a named handler choosing an animation, plus triggerable one-shots.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    @FunctionalInterface
    public interface Handler { PlayState handle(State state); }

    /** What the handler gets: its controller and a way to set the animation. */
    public static final class State {
        private final AnimationController<?> c;

        State(AnimationController<?> c) { this.c = c; }

        @SuppressWarnings("unchecked")
        public <A extends GeoAnimatable> AnimationController<A> controller() { return (AnimationController<A>) c; }

        public PlayState setAndContinue(RawAnimation a) { c.current = a; return PlayState.CONTINUE; }
    }

    private final String name;
    private final Handler handler;
    private final Map<String, RawAnimation> triggers = new HashMap<>();
    private RawAnimation current, triggered;
    private double speed = 1;

    public AnimationController(String name, int transitionTicks, Handler handler) {
        this.name = name;
        this.handler = handler;
    }

    public AnimationController<T> triggerableAnim(String id, RawAnimation a) { triggers.put(id, a); return this; }

    public void setAnimationSpeed(double s) { speed = s; }

    public void triggerAnimation(String id) { if (triggers.containsKey(id)) triggered = triggers.get(id); }

    /** One frame: the handler picks; a pending trigger wins and, lacking a clock here, is used up by this frame. */
    public void process() {
        PlayState p = handler.handle(new State(this));
        if (triggered != null) { current = triggered; triggered = null; }
        else if (p == PlayState.STOP) current = null;
    }

    public String getName() { return name; }
    public RawAnimation getCurrentAnimation() { return current; }
    public RawAnimation getTriggeredAnimation() { return triggered; }

    @Override
    public String toString() { return current == null ? "-" : current + " x" + Math.round(speed * 100) / 100.0; }
}
