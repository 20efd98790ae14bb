package net.minecraft.core;

/** Minecraft stand-in. */
public record Holder<T>(String name) {
    public boolean is(final Holder<T> other) { return equals(other); }
}
