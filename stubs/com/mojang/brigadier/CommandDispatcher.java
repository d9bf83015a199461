// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses and runs typed lines.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> b) {
        CommandNode<S> n = b.build();
        root.children.put(n.name, n);
        return n;
    }

    /** Walks the tree token by token; nodes whose requirement fails for the source are skipped. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader r = new StringReader(input);
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = root;
        for (r.skipWhitespace(); r.canRead(); r.skipWhitespace()) {
            CommandNode<S> next = null;
            int start = r.pos;
            for (CommandNode<S> c : node.children.values()) {
                if (!c.requirement.test(source)) continue;
                r.pos = start;
                // An argument child that fails to parse throws at once and later siblings are
                // never tried; real Brigadier collects the failure and tries the other candidates.
                if (c.type != null) args.put(c.name, c.type.parse(r));
                else if (!r.readToken().equals(c.name)) continue;
                next = c;
                break;
            }
            if (next == null) throw new CommandSyntaxException("Unknown or incomplete command");
            node = next;
        }
        if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.command.run(new CommandContext<>(source, args));
    }
}
