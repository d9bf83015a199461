// Stand-in for the game's EntityRendererFactory; the method's intermediary name is unknown, so it is called create here.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 ctx);

    /** EntityRendererFactory.Context; empty here. */
    class class_5618 {}
}
