/*
 * Defines an item whose only added behavior is appending one translated description line to its
 * tooltip; the constructor just forwards the settings to the superclass.
 */
package com.leo.thewilds;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class HerbalSalveItem extends class_1792 {
    public HerbalSalveItem(class_1792.class_1793 settings) { super(settings); }

    /** Adds a gray description line to the item's tooltip. */
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 ctx, class_10712 display,
                             Consumer<class_2561> tip, class_1836 flag) {
        // The text comes from this fixed translation key, so the language files need a matching
        // entry or the raw key is shown.
        tip.accept(class_2561.method_43471("item.the_wilds.herbal_salve.desc")
            .method_27692(class_124.field_1080));
    }
}
