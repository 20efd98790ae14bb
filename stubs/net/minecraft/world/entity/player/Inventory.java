package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.ItemStack;

/** Minecraft stand-in. */
public final class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public int selected;
    public ItemStack offhand = ItemStack.EMPTY;

    public boolean add(final ItemStack stack) {
        // There is no stacking as in Minecraft: only a slot holding the EMPTY instance itself
        // counts as free.
        final int slot = items.indexOf(ItemStack.EMPTY);
        if (slot < 0) {
            return false;
        }
        items.set(slot, stack);
        return true;
    }
}
