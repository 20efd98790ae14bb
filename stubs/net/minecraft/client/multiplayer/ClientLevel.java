package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** Minecraft stand-in. */
public final class ClientLevel extends Level {
    /**
     * Takes only a dimension, unlike Minecraft's constructor, which needs many more arguments.
     */
    public ClientLevel(final ResourceKey<Level> dimension) { super(dimension); }
}
