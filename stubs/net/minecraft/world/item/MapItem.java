package net.minecraft.world.item;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

/** Minecraft stand-in. */
public interface MapItem {
    static MapItemSavedData getSavedData(final ItemStack stack, final Level level) {
        // Minecraft finds the data by the stack's map id; here the stack object itself is the key.
        return level.maps.get(stack);
    }
}
