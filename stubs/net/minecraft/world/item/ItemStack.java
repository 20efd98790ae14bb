package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.component.DataComponents;

/** Minecraft stand-in. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Items item;
    private final Map<DataComponents.Type<?>, Object> components = new HashMap<>();

    public ItemStack(final Items item) { this.item = item; }

    public boolean is(final Items other) { return item == other; }

    public <T> T getOrDefault(final DataComponents.Type<T> type, final T fallback) {
        return (T) components.getOrDefault(type, fallback);
    }

    /**
     * Returns nothing, while Minecraft's set returns the value it replaced.
     */
    public <T> void set(final DataComponents.Type<T> type, final T value) { components.put(type, value); }

    @Override
    public String toString() { return item + " " + components.values(); }
}
