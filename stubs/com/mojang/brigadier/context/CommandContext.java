// Stand-in for Brigadier's CommandContext: the source and parsed arguments of a running command.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final S source;
    private final Map<String, Object> args;

    public CommandContext(S source, Map<String, Object> args) { this.source = source; this.args = args; }

    public S getSource() { return source; }

    public <V> V getArgument(String name, Class<V> type) { return type.cast(args.get(name)); }
}
