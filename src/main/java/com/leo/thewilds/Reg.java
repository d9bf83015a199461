package com.leo.thewilds;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

/**
 * Ayuda de registro: el id del mod queda FIJO ("the_wilds") y cada registro se
 * reduce a una línea.
 */
public final class Reg<T> implements Supplier<T> {
    private final T value;

    private Reg(T value) {
        this.value = value;
    }

    /** {@code Reg.of(registro, "bear", valor)} → acceso vía {@code .get()}. */
    public static <R, T extends R> Reg<T> of(class_2378<R> registry, String id, T value) {
        // Registers value under the_wilds:id and keeps the object the registry returns, so get()
        // hands back exactly the registered instance.
        return new Reg<>(class_2378.method_10230(registry, class_2960.method_60655("the_wilds", id), value));
    }

    /** Clave de item para los settings del item. */
    public static class_5321<class_1792> itemKey(String id) {
        return class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("the_wilds", id));
    }

    /** Settings de item ya con la clave de registro puesta. */
    public static class_1792.class_1793 props(String id) {
        // Pass the same id that is later given to Reg.of for this item, since these settings carry
        // this key.
        return new class_1792.class_1793().method_63686(itemKey(id));
    }

    @Override
    public T get() {
        return value;
    }
}
