// Stand-in for the game's ParticleTypes: the particles the sources spawn.
package net.minecraft;

public final class class_2398 {
    public static final class_2396 field_11201 = new class_2396("heart"), field_11251 = new class_2396("smoke"),
            field_11202 = new class_2396("splash"), field_11206 = new class_2396("block"),
            field_11211 = new class_2396("happy_villager"), field_11207 = new class_2396("end_rod");
}
