// Stand-in for the game's Biome: its spawn settings and, for the stand-in world, its surface.
package net.minecraft;

public class class_1959 {
    private final class_5483 spawns = new class_5483();
    public final class_2248 surface;
    public final int waterDepth;

    public class_1959(class_2248 surface, int waterDepth) { this.surface = surface; this.waterDepth = waterDepth; }

    public class_5483 method_30966() { return spawns; }
}
