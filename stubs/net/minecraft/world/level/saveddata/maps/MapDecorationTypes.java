package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.Holder;

/** Minecraft stand-in. */
public interface MapDecorationTypes {
    Holder<MapDecorationType> WOODLAND_MANSION = new Holder<>("mansion");
    Holder<MapDecorationType> OCEAN_MONUMENT = new Holder<>("monument");
    Holder<MapDecorationType> RED_X = new Holder<>("red_x");
}
