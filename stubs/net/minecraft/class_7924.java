// Stand-in for the game's RegistryKeys: the keys of the registries the sources name.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = class_5321.ofRegistry("entity_type");
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.ofRegistry("item");
    public static final class_5321<class_2378<class_1959>> field_41236 = class_5321.ofRegistry("worldgen/biome");
    /**
     * The game gives these four keys field_ names like the others; plain names exist only here.
     */
    public static final class_5321<class_2378<class_2248>> BLOCK = class_5321.ofRegistry("block");
    public static final class_5321<class_2378<class_3611>> FLUID = class_5321.ofRegistry("fluid");
    public static final class_5321<class_2378<class_8110>> DAMAGE_TYPE = class_5321.ofRegistry("damage_type");
    public static final class_5321<class_2378<class_1937>> DIMENSION = class_5321.ofRegistry("dimension");
}
