package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;

/** Minecraft stand-in. */
public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * Minecraft's own field holds a LocalPlayer, not a ServerPlayer.
     */
    public ServerPlayer player;
    public ClientLevel level;

    public static Minecraft getInstance() { return INSTANCE; }
}
