package net.minecraft.world.level.storage.loot.functions;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.MapDecorations;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

/** Minecraft stand-in, also its own builder. */
public final class ExplorationMapFunction {
    private String destination;
    private Holder<MapDecorationType> decoration;
    private int searchRadius;
    private boolean skipKnownStructures;

    public static ExplorationMapFunction makeExplorationMap() { return new ExplorationMapFunction(); }

    public ExplorationMapFunction setDestination(final String tag) { destination = tag; return this; }

    public ExplorationMapFunction setMapDecoration(final Holder<MapDecorationType> type) {
        decoration = type;
        return this;
    }

    public ExplorationMapFunction setSearchRadius(final int chunks) { searchRadius = chunks; return this; }

    public ExplorationMapFunction setSkipKnownStructures(final boolean skip) {
        skipKnownStructures = skip;
        return this;
    }

    public ExplorationMapFunction build() { return this; }

    /** The search radius counts chunks of 16 blocks. */
    public ItemStack apply(final ItemStack stack, final LootContext context) {
        // Unlike Minecraft, which returns anything but an empty map unchanged, this never checks
        // the stack's item.
        final Vec3 origin = (Vec3) context.params().parameters().get(LootContextParams.ORIGIN);
        final Level level = context.params().level();
        Level.Structure nearest = null;
        // Distance is a straight line in blocks, while Minecraft searches the chunks around the
        // origin for the structure.
        double nearestDistance = searchRadius * 16;
        for (final Level.Structure structure : level.structures) {
            final double distance = Math.hypot(structure.x() - origin.x(), structure.z() - origin.z());
            if (structure.tag().equals(destination) && distance <= nearestDistance
                    && !(skipKnownStructures && level.located.contains(structure))) {
                nearest = structure;
                nearestDistance = distance;
            }
        }
        if (nearest == null) {
            return stack;
        }
        level.located.add(nearest);
        final ItemStack map = new ItemStack(Items.FILLED_MAP);
        map.set(DataComponents.MAP_DECORATIONS, new MapDecorations(Map.of("+",
                new MapDecorations.Entry(decoration, nearest.x(), nearest.z()))));
        return map;
    }
}
