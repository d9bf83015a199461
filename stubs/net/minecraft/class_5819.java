// Stand-in for the game's Random: a seedable source of random numbers.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random r;

    public class_5819(long seed) { r = new Random(seed); }

    public int method_43048(int bound) { return r.nextInt(bound); }
    public boolean method_43056() { return r.nextBoolean(); }
    public float method_43057() { return r.nextFloat(); }
    public double method_43058() { return r.nextDouble(); }
    public double method_43059() { return r.nextGaussian(); }
    public long method_43055() { return r.nextLong(); }
}
