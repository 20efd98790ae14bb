package net.minecraft.world.level.saveddata.maps;

/** Minecraft stand-in. */
public final class MapDecorationType { }
