// Stand-in for Brigadier's IntegerArgumentType: an integer argument within [min, max].
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int min, max;

    private IntegerArgumentType(int min, int max) { this.min = min; this.max = max; }

    public static IntegerArgumentType integer(int min, int max) { return new IntegerArgumentType(min, max); }

    public static int getInteger(CommandContext<?> c, String name) { return c.getArgument(name, Integer.class); }

    @Override
    public Integer parse(StringReader r) throws CommandSyntaxException {
        int v;
        try {
            // Every unparsable token gives "Expected integer" here; real Brigadier reports a
            // malformed number as "Invalid integer".
            v = Integer.parseInt(r.readToken());
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Expected integer");
        }
        if (v < min) throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + v);
        if (v > max) throw new CommandSyntaxException("Integer must not be more than " + max + ", found " + v);
        return v;
    }
}
