// Stand-in for Brigadier's LiteralArgumentBuilder: builds a node matched by its exact name.
package com.mojang.brigadier.builder;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    public LiteralArgumentBuilder(String name) { super(name, null); }
}
