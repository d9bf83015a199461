// Stand-in for the game's StatusEffectInstance: an effect, its remaining duration and amplifier.
package net.minecraft;

public class class_1293 {
    private final class_1291 effect;
    int duration;
    public final int amplifier;

    public class_1293(class_1291 effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; this.amplifier = amplifier; }

    public class_1291 effect() { return effect; }
    public int duration() { return duration; }
}
