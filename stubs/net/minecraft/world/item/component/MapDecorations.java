package net.minecraft.world.item.component;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;

/** Minecraft stand-in. */
public record MapDecorations(Map<String, Entry> decorations) {
    public static final MapDecorations EMPTY = new MapDecorations(Map.of());

    /**
     * Minecraft's Entry also carries a rotation.
     */
    public record Entry(Holder<MapDecorationType> type, double x, double z) { }
}
