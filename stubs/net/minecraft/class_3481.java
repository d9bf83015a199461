// Stand-in for the game's BlockTags: the block tags the sources test, bound to the stand-in blocks.
package net.minecraft;

import static net.minecraft.class_2246.*;

public final class class_3481 {
    public static final class_6862<class_2248> field_29822 = class_6862.of(class_7924.BLOCK, "dirt",
            field_10219, field_10566, field_10253, field_10520, field_28681, field_37576),
            field_15466 = class_6862.of(class_7924.BLOCK, "sand", field_10102),
            field_29823 = class_6862.of(class_7924.BLOCK, "snow", field_10491),
            field_36265 = class_6862.of(class_7924.BLOCK, "animals_spawnable_on", field_10219),
            field_25806 = class_6862.of(class_7924.BLOCK, "base_stone_overworld", STONE),
            field_35571 = class_6862.of(class_7924.BLOCK, "leaves", OAK_LEAVES);
}
