package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;
import java.util.function.Predicate;

/** Brigadier stand-in. */
public final class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(final LiteralArgumentBuilder<S> command) { root.then(command); }

    /** A literal whose requirement fails counts as unknown. */
    public int execute(final String input, final S source) throws CommandSyntaxException {
        LiteralArgumentBuilder<S> node = root;
        for (final String word : input.split(" ")) {
            node = node.children.get(word);
            if (node == null || !node.requirement.test(source)) {
                throw new CommandSyntaxException("Unknown command: " + input);
            }
        }
        // A path ending on a literal without executes gives a NullPointerException here; Brigadier
        // throws a CommandSyntaxException for an incomplete command.
        return node.command.run(new CommandContext<>(source));
    }

    public static final class LiteralArgumentBuilder<S> {
        private final String literal;
        private final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
        private Predicate<S> requirement = source -> true;
        private Command<S> command;

        public LiteralArgumentBuilder(final String literal) { this.literal = literal; }

        public LiteralArgumentBuilder<S> requires(final Predicate<S> requirement) {
            this.requirement = requirement;
            return this;
        }

        public LiteralArgumentBuilder<S> then(final LiteralArgumentBuilder<S> child) {
            children.put(child.literal, child);
            return this;
        }

        public LiteralArgumentBuilder<S> executes(final Command<S> command) { this.command = command; return this; }
    }

    public interface Command<S> {
        int run(CommandContext<S> context) throws CommandSyntaxException;
    }

    public record CommandContext<S>(S getSource) { }
}
