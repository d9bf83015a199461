// Stand-in for Brigadier's ArgumentBuilder: collects children, requirement and command of a node.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final String name;
    private final ArgumentType<?> type;
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Predicate<S> requirement = s -> true;
    private Command<S> command;

    ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    public T then(ArgumentBuilder<S, ?> child) { children.add(child); return self(); }

    public T requires(Predicate<S> p) { requirement = p; return self(); }

    public T executes(Command<S> c) { command = c; return self(); }

    public CommandNode<S> build() {
        CommandNode<S> n = new CommandNode<>(name, type, requirement, command);
        // A later child with the same name replaces an earlier one; real Brigadier merges such
        // nodes, keeping both sets of children.
        for (ArgumentBuilder<S, ?> c : children) n.children.put(c.name, c.build());
        return n;
    }
}
