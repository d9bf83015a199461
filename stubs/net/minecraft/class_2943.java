// Stand-in for the game's TrackedDataHandlerRegistry: the kinds of tracked values the sources use.
package net.minecraft;

public final class class_2943 {
    public static final class_2941<Boolean> field_13323 = new class_2941<>("boolean");
    public static final class_2941<Integer> field_13327 = new class_2941<>("int");
}
