// Stand-in for the game's Chunk: a 16 by 16 column area of a world.
package net.minecraft;

public class class_2791 {
    private final class_1937 world;
    public final int x, z;

    class_2791(class_1937 world, int x, int z) { this.world = world; this.x = x; this.z = z; }

    /** The y of the top block counted by the heightmap, at a column inside the chunk. */
    public int method_12005(class_2902.class_2903 type, int lx, int lz) { return world.method_8624(type, (x << 4) + lx, (z << 4) + lz) - 1; }
}
