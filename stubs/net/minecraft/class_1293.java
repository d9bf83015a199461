// Stand-in for the game's StatusEffectInstance: an effect, and its remaining duration.
package net.minecraft;

public class class_1293 {
    private final class_1291 effect;
    int duration;

    public class_1293(class_1291 effect, int duration, int amplifier) { this.effect = effect; this.duration = duration; }

    public class_1291 effect() { return effect; }
}
