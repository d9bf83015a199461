// Stand-in for the game's Block: an id, whether it is a solid full cube, its fluid and block entity.
package net.minecraft;

import java.util.function.Supplier;

public class class_2248 {
    public final String id;
    final boolean solid;
    final class_3611 fluid;
    final Supplier<class_2586> blockEntity;
    private final class_2680 defaultState;

    public class_2248(String id, boolean solid, class_3611 fluid, Supplier<class_2586> blockEntity) {
        this.id = id; this.solid = solid; this.fluid = fluid; this.blockEntity = blockEntity;
        defaultState = new class_2680(this, 0);
    }

    public class_2680 method_9564() { return defaultState; }
}
