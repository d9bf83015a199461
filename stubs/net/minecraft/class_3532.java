// Stand-in for the game's MathHelper: the helpers the sources call.
package net.minecraft;

public final class class_3532 {
    public static int method_15357(double d) { return (int) Math.floor(d); }
    public static double method_15350(double v, double lo, double hi) { return v < lo ? lo : Math.min(v, hi); }
    public static float method_15363(float v, float lo, float hi) { return v < lo ? lo : Math.min(v, hi); }

    public static float method_15393(float deg) {
        float d = deg % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    /** Steps from an angle toward another by at most maxStep degrees, the short way round. */
    public static float method_15388(float from, float to, float maxStep) {
        return from + method_15363(method_15393(to - from), -maxStep, maxStep);
    }

    public static float method_17821(float delta, float start, float end) { return start + delta * method_15393(end - start); }
}
