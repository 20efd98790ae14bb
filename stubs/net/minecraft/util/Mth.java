package net.minecraft.util;

/** Minecraft stand-in. */
public interface Mth {
    static int floor(final double value) { return (int) Math.floor(value); }
}
