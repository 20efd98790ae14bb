package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.LiteralArgumentBuilder;

/** Minecraft stand-in. */
public interface Commands {
    static LiteralArgumentBuilder<CommandSourceStack> literal(final String name) {
        return new LiteralArgumentBuilder<>(name);
    }
}
