// Stand-in for Brigadier's CommandSyntaxException: a parse or run error of a typed command.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) { super(message); }
}
