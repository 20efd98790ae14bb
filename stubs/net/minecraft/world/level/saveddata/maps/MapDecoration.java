package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.Holder;

/** Minecraft stand-in. */
public record MapDecoration(Holder<MapDecorationType> type, byte x, byte y) { }
