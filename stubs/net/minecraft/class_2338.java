// Stand-in for the game's BlockPos, with its mutable kind.
package net.minecraft;

public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) { super(x, y, z); }

    public static class_2338 method_49638(class_2374 p) { return new class_2338(class_3532.method_15357(p.x()), class_3532.method_15357(p.y()), class_3532.method_15357(p.z())); }

    public class_2338 method_10074() { return new class_2338(x, y - 1, z); }
    public class_2338 method_10084() { return method_10086(1); }
    public class_2338 method_10086(int n) { return new class_2338(x, y + n, z); }
    /**
     * Always makes a copy, where the game's BlockPos returns itself unless it is mutable.
     */
    public class_2338 method_10062() { return new class_2338(x, y, z); }

    public static class class_2339 extends class_2338 {
        public class_2339() { super(0, 0, 0); }

        public class_2339 method_10103(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
    }
}
