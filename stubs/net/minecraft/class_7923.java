// Stand-in for the game's Registries: the registries the sources register into and read.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();
    public static final class_2378<class_3414> field_41172 = new class_2378<>();
    public static final class_2378<class_1761> field_44687 = new class_2378<>();

    static {
        // The game's own content is registered when the registries are first used.
        class_1802.init();
        class_1299.init();
    }
}
