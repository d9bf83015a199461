// Stand-in for the game's ItemTags: the item tags the sources test for.
package net.minecraft;

public final class class_3489 {
    public static final class_6862<class_1792> field_15542 = class_6862.of(class_7924.field_41197, "wool_carpets", class_1802.WHITE_CARPET);
}
