package net.minecraft.network.chat;

/** Minecraft stand-in; a key reads as itself. */
public record Component(String getString) {
    public static Component literal(final String text) { return new Component(text); }

    public static Component translatable(final String key) { return new Component(key); }
}
