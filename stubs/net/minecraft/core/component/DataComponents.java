package net.minecraft.core.component;

import net.minecraft.world.item.component.MapDecorations;

/** Minecraft stand-in. */
public interface DataComponents {
    Type<MapDecorations> MAP_DECORATIONS = new Type<>();

    final class Type<T> { }
}
