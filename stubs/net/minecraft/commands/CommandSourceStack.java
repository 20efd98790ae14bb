package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;

/** Minecraft stand-in, keeping what it is told; the console has no player. */
public record CommandSourceStack(ServerPlayer player, List<String> successes, List<String> failures) {
    public CommandSourceStack(final ServerPlayer player) {
        this(player, new ArrayList<>(), new ArrayList<>());
    }

    /** The console and operators hold every permission. */
    public Permissions permissions() { return permission -> player == null || player.operator; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }

    public void sendSuccess(final Supplier<Component> message, final boolean broadcastToOps) {
        // broadcastToOps is ignored; Minecraft also relays the message to other operators when it
        // is true.
        successes.add(message.get().getString());
    }

    public void sendFailure(final Component message) { failures.add(message.getString()); }
}
