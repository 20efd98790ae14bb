package net.minecraft.world.level;

import java.util.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

/** Minecraft stand-in. */
public class Level {
    /**
     * These public collections exist only here; Minecraft's Level has no such fields.
     */
    public final List<Structure> structures = new ArrayList<>();
    public final Set<Structure> located = new HashSet<>();
    public final Map<ItemStack, MapItemSavedData> maps = new HashMap<>();
    public final List<ItemStack> drops = new ArrayList<>();
    private final ResourceKey<Level> dimension;

    public Level(final ResourceKey<Level> dimension) { this.dimension = dimension; }

    public ResourceKey<Level> dimension() { return dimension; }

    public record Structure(String tag, int x, int z) { }
}
