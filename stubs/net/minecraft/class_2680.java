// Stand-in for the game's BlockState: a block and, for crops, its age.
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;
    final int age;

    class_2680(class_2248 block, int age) { this.block = block; this.age = age; }

    public class_2248 method_26204() { return block; }
    public boolean method_27852(class_2248 b) { return block == b; }
    public boolean method_26164(class_6862<class_2248> tag) { return tag.values.contains(block); }
    public boolean method_26215() { return block == class_2246.AIR; }
    public boolean method_26216() { return block.solid; }
    public boolean method_31709() { return block.blockEntity != null; }
    /**
     * Only a full cube or empty, chosen by the solid flag, where the game has per-block shapes.
     */
    public class_265 method_26220(class_1922 world, class_2338 pos) { return block.solid ? class_265.FULL : class_265.EMPTY; }
    public class_3610 method_26227() { return block.fluid == null ? class_3610.EMPTY : block.fluid.still; }
}
