package net.minecraft.world.level.saveddata.maps;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** Minecraft stand-in. */
public final class MapItemSavedData {
    public final List<MapDecoration> decorations = new ArrayList<>();
    public ResourceKey<Level> dimension;
    public byte scale;
    public int centerX;
    public int centerZ;

    /**
     * Minecraft returns an Iterable over its decoration map here.
     */
    public List<MapDecoration> getDecorations() { return decorations; }
}
