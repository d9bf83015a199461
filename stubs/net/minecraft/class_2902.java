// Stand-in for the game's Heightmap, with the heightmap types and the blocks each one counts.
package net.minecraft;

import java.util.function.Predicate;

public final class class_2902 {
    public enum class_2903 {
        field_13202(s -> !s.method_26215()),
        field_13197(s -> s.method_26216() || !s.method_26227().method_15769() || s.method_26164(class_3481.field_35571)),
        field_13203(s -> s.method_26216() || !s.method_26227().method_15769()),
        field_13200(class_2680::method_26216);

        final Predicate<class_2680> counts;

        class_2903(Predicate<class_2680> counts) { this.counts = counts; }
    }
}
