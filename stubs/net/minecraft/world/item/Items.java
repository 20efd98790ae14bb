package net.minecraft.world.item;

/** Minecraft stand-in. */
public enum Items { AIR, MAP, FILLED_MAP }
