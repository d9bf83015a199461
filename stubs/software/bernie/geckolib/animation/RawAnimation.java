// Stand-in for GeckoLib's RawAnimation: an ordered list of stages, printed like "loop walk" or "play attack".
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation thenLoop(String name) { stages.add("loop " + name); return this; }

    public RawAnimation thenPlay(String name) { stages.add("play " + name); return this; }

    @Override
    public String toString() { return String.join(" then ", stages); }
}
