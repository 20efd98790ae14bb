package net.minecraft.tags;

/** Minecraft stand-in. */
public interface StructureTags {
    /**
     * Minecraft's constant is a TagKey of structures, not a String.
     */
    String ON_TREASURE_MAPS = "on_treasure_maps";
}
