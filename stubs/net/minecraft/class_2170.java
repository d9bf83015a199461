// Stand-in for the game's CommandManager: builder factories and the permission requirement.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import java.util.function.Predicate;

public class class_2170 {
    /** The operators' permission level. */
    public static final int field_31839 = 2;

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) { return new LiteralArgumentBuilder<>(name); }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    /** requirePermissionLevel */
    public static Predicate<class_2168> method_71774(int level) { return s -> s.method_9259(level); }
}
