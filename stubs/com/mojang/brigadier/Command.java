// Stand-in for Brigadier's Command: the action run when a typed command matches.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

@FunctionalInterface
public interface Command<S> {
    int run(CommandContext<S> c) throws CommandSyntaxException;
}
