/*
 * Once per scan interval on the client, inspects what the local player holds in each hand for a
 * filled map that marks a woodland mansion, ocean monument or red X, and turns the first such
 * marker into a Xaero Minimap waypoint. readDestination takes the block position from the stack's
 * map-decorations component first and falls back to the map's saved data, converting its
 * map-relative coordinates. addWaypoint then finds the Xaero world for the map's dimension. If
 * that world already has a waypoint with the same x, z and symbol, nothing happens; otherwise a
 * waypoint is added to the current set and the world is saved. The tick counter is the only
 * mutable shared state.
 */
package org.hp.mapbound_waypoints.client;

import java.io.IOException;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.component.MapDecorations;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapDecoration;
import net.minecraft.world.level.saveddata.maps.MapDecorationType;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

import org.hp.mapbound_waypoints.Mapbound_waypoints;

import xaero.common.XaeroMinimapSession;
import xaero.common.minimap.waypoints.Waypoint;
import xaero.hud.minimap.module.MinimapSession;
import xaero.hud.minimap.waypoint.WaypointColor;
import xaero.hud.minimap.waypoint.WaypointPurpose;
import xaero.hud.minimap.waypoint.set.WaypointSet;
import xaero.hud.minimap.world.MinimapWorld;
import xaero.hud.minimap.world.MinimapWorldManager;
import xaero.hud.path.XaeroPath;

@EventBusSubscriber(modid = "mapbound_waypoints", value = Dist.CLIENT)
public final class MapWaypointScanner {
    /**
     * 20 client ticks, which is one second at the normal tick rate.
     */
    private static final int SCAN_INTERVAL_TICKS = 20;
    /**
     * Reset to zero each time the interval elapses, even when the scan then stops for lack of a
     * player or level.
     */
    private static int ticksSinceLastScan;

    private MapWaypointScanner() {
    }

    @SubscribeEvent
    public static void onClientTick(final ClientTickEvent.Post event) {
        // Pre-increment makes the 20th call the one that scans: calls 1 to 19 leave the counter at
        // 1 to 19 and return, and call 20 reaches 20 and falls through.
        if (++ticksSinceLastScan < SCAN_INTERVAL_TICKS) {
            return;
        }
        ticksSinceLastScan = 0;

        final Minecraft minecraft = Minecraft.getInstance();
        if (minecraft.player == null || minecraft.level == null) {
            return;
        }

        // Each hand is handled separately, so two qualifying maps held at once can produce two
        // waypoints in one scan.
        scanStack(minecraft, minecraft.player.getMainHandItem());
        scanStack(minecraft, minecraft.player.getOffhandItem());
    }

    private static void scanStack(final Minecraft minecraft, final ItemStack stack) {
        if (minecraft.level == null) {
            return;
        }
        final ClientLevel level = minecraft.level;

        final MapDestination destination = readDestination(stack, level);
        if (destination == null) {
            return;
        }

        Mapbound_waypoints.LOGGER.debug("Detected supported map target at x={}, z={}, dimension={}",
                destination.x, destination.z, destination.dimension);
        addWaypoint(minecraft, destination);
    }

    @Nullable
    private static MapDestination readDestination(final ItemStack stack, final ClientLevel level) {
        // Any other item, including an unfilled map, yields no destination.
        if (!stack.is(Items.FILLED_MAP)) {
            return null;
        }

        final MapItemSavedData mapData = MapItem.getSavedData(stack, level);
        // When the map's saved data is not available on the client, the marker is assumed to be in
        // the player's current dimension.
        final ResourceKey<Level> dimension = mapData == null ? level.dimension() : mapData.dimension;

        // Entries of this component already hold block coordinates, so they are only floored; the
        // first entry of a destination type wins.
        final MapDecorations decorations = stack.getOrDefault(DataComponents.MAP_DECORATIONS,
                MapDecorations.EMPTY);
        for (final MapDecorations.Entry decoration : decorations.decorations().values()) {
            final Holder<MapDecorationType> type = decoration.type();
            if (isDestinationType(type)) {
                return new MapDestination(Mth.floor(decoration.x()), Mth.floor(decoration.z()), dimension,
                        type);
            }
        }

        // Without saved data there is nothing left to search.
        if (mapData == null) {
            return null;
        }

        // Saved-data decorations use map-relative coordinates; convert them back to world blocks.
        final int scale = 1 << mapData.scale;
        for (final MapDecoration decoration : mapData.getDecorations()) {
            final Holder<MapDecorationType> type = decoration.type();
            if (isDestinationType(type)) {
                // Example: mapData.scale 1 gives scale 2, so a decoration at x = 10 lands at
                // centerX + floor(10 * 2 / 2.0) = centerX + 10; at scale 0, x = -3 gives
                // floor(-1.5) = -2.
                return new MapDestination(
                        mapData.centerX + Mth.floor(decoration.x() * scale / 2.0),
                        mapData.centerZ + Mth.floor(decoration.y() * scale / 2.0),
                        dimension,
                        type
                );
            }
        }

        return null;
    }

    /**
     * Only these three types count. translationKey, symbol and color fall through to the red X
     * case for anything else, so they rely on this filter.
     */
    private static boolean isDestinationType(final Holder<MapDecorationType> type) {
        return type.is(MapDecorationTypes.WOODLAND_MANSION)
                || type.is(MapDecorationTypes.OCEAN_MONUMENT)
                || type.is(MapDecorationTypes.RED_X);
    }

    private static void addWaypoint(final Minecraft minecraft, final MapDestination destination) {
        final XaeroMinimapSession session = XaeroMinimapSession.getCurrentSession();
        // No waypoint is recorded on any early return, so the same map is tried again on the next
        // scan.
        if (session == null) {
            Mapbound_waypoints.LOGGER.debug("Xaero Minimap session is unavailable");
            return;
        }

        final MinimapSession minimapSession = session.getMinimapProcessor() == null
                ? null
                : session.getMinimapProcessor().getSession();
        if (minimapSession == null) {
            return;
        }

        final MinimapWorldManager worldManager = minimapSession.getWorldManager();
        final MinimapWorld waypointWorld = findWaypointWorld(minecraft, minimapSession, worldManager,
                destination.dimension);
        if (waypointWorld == null) {
            return;
        }

        // The name is resolved in the client's current language at creation time and stored as
        // plain text.
        final String name = Component.translatable(translationKey(destination.type)).getString();
        final String symbol = symbol(destination.type);
        // Duplicates are matched on x, z and symbol only, across every set in the world; this
        // stops a held map from adding a waypoint every second. The new waypoint goes only into
        // the current set.
        if (containsWaypoint(waypointWorld, destination, symbol)) {
            return;
        }

        final WaypointSet waypointSet = waypointWorld.getCurrentWaypointSet();
        if (waypointSet == null) {
            return;
        }

        // Y is 0 because map markers carry only x and z.
        final Waypoint waypoint = new Waypoint(destination.x, 0, destination.z, name, symbol,
                color(destination.type), WaypointPurpose.NORMAL, false, false);
        waypointSet.add(waypoint);
        Mapbound_waypoints.LOGGER.debug("Created Xaero waypoint at x={}, z={}, dimension={}",
                destination.x, destination.z, destination.dimension);

        // A failed save is logged, but the waypoint stays in the in-memory set, so later scans
        // still see it as present.
        try {
            minimapSession.getWorldManagerIO().saveWorld(waypointWorld);
        } catch (final IOException exception) {
            Mapbound_waypoints.LOGGER.error("Failed to save Xaero waypoint", exception);
        }
    }

    /**
     * Expects the world path to be root, then dimension, then world node. For another dimension it
     * builds root / target dimension directory / same world node; it returns null when the path
     * has fewer than two parent levels.
     */
    @Nullable
    private static MinimapWorld findWaypointWorld(final Minecraft minecraft,
            final MinimapSession minimapSession, final MinimapWorldManager worldManager,
            final ResourceKey<Level> dimension) {
        if (worldManager == null || minecraft.level == null) {
            return null;
        }

        if (dimension.equals(minecraft.level.dimension())) {
            return worldManager.getCurrentWorld();
        }

        final MinimapWorld currentWorld = worldManager.getCurrentWorld();
        if (currentWorld == null || currentWorld.getFullPath() == null) {
            return null;
        }

        // Swap the dimension node of the current world's path for the target dimension.
        final XaeroPath currentWorldPath = currentWorld.getFullPath();
        final XaeroPath currentDimensionPath = currentWorldPath.getParent();
        final XaeroPath rootPath = currentDimensionPath == null ? null : currentDimensionPath.getParent();
        if (rootPath == null) {
            return null;
        }

        final String dimensionNode = minimapSession.getDimensionHelper().getDimensionDirectoryName(dimension);
        final XaeroPath targetWorldPath = rootPath.resolve(dimensionNode).resolve(currentWorldPath.getLastNode());
        return worldManager.getWorld(targetWorldPath);
    }

    /**
     * The symbol must come from symbol() for the same type, or existing waypoints will not match.
     */
    private static boolean containsWaypoint(final MinimapWorld waypointWorld,
            final MapDestination destination, final String symbol) {
        for (final WaypointSet waypointSet : waypointWorld.getIterableWaypointSets()) {
            for (final Waypoint waypoint : waypointSet.getWaypoints()) {
                if (waypoint.getX() == destination.x && waypoint.getZ() == destination.z
                        && symbol.equals(waypoint.getSymbol())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The three mapping methods test types in the same order so a destination's name, symbol and
     * color stay consistent.
     */
    private static String translationKey(final Holder<MapDecorationType> type) {
        if (type.is(MapDecorationTypes.WOODLAND_MANSION)) {
            return "filled_map.mansion";
        }
        if (type.is(MapDecorationTypes.OCEAN_MONUMENT)) {
            return "filled_map.monument";
        }
        return "filled_map.buried_treasure";
    }

    private static String symbol(final Holder<MapDecorationType> type) {
        if (type.is(MapDecorationTypes.WOODLAND_MANSION)) {
            return "M";
        }
        if (type.is(MapDecorationTypes.OCEAN_MONUMENT)) {
            return "O";
        }
        return "X";
    }

    private static WaypointColor color(final Holder<MapDecorationType> type) {
        if (type.is(MapDecorationTypes.WOODLAND_MANSION)) {
            return WaypointColor.PURPLE;
        }
        if (type.is(MapDecorationTypes.OCEAN_MONUMENT)) {
            return WaypointColor.AQUA;
        }
        return WaypointColor.RED;
    }

    /**
     * Immutable result of readDestination, holding floored block x and z, the map's dimension and
     * the matched decoration type.
     */
    private static final class MapDestination {
        private final int x;
        private final int z;
        private final ResourceKey<Level> dimension;
        private final Holder<MapDecorationType> type;

        private MapDestination(final int x, final int z, final ResourceKey<Level> dimension,
                final Holder<MapDecorationType> type) {
            this.x = x;
            this.z = z;
            this.dimension = dimension;
            this.type = type;
        }
    }
}
