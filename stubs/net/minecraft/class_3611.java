// Stand-in for the game's Fluid, with its still state.
package net.minecraft;

public final class class_3611 {
    public static final class_3611 WATER = new class_3611("water");
    final String id;
    final class_3610 still;

    private class_3611(String id) { this.id = id; still = new class_3610(this); }
}
