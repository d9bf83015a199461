// Stand-in for the game's FluidState: a fluid or none.
package net.minecraft;

public final class class_3610 {
    static final class_3610 EMPTY = new class_3610(null);
    private final class_3611 fluid;

    class_3610(class_3611 fluid) { this.fluid = fluid; }

    public boolean method_15769() { return fluid == null; }
    public boolean method_15767(class_6862<class_3611> tag) { return tag.values.contains(fluid); }
}
