package com.mojang.brigadier.exceptions;

/** Brigadier stand-in. */
public class CommandSyntaxException extends Exception {
    /**
     * Brigadier's constructors take an exception type and a Message, not a String.
     */
    public CommandSyntaxException(final String message) { super(message); }
}
