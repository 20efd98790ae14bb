package net.minecraft.server.permissions;

/** Minecraft stand-in. */
public interface Permissions {
    String COMMANDS_GAMEMASTER = "commands.gamemaster";

    boolean hasPermission(String permission);
}
