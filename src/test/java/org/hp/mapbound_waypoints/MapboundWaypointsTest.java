/*
 * Runs the mod end to end through the example Host. Commands go through its dispatcher and ticks
 * through its bus. Results are read back from the inventory, dropped items, feedback lists, and
 * the minimap's waypoints and saved file. JUnit makes a new instance for each test, so each test
 * gets a fresh Host.
 */
package org.hp.mapbound_waypoints;

import static org.junit.Assert.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import example.Host;

import java.nio.file.*;
import java.util.*;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.StructureTags;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.MapDecorations;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.*;

import org.junit.Test;

import xaero.common.XaeroMinimapSession;
import xaero.common.minimap.waypoints.Waypoint;
import xaero.hud.minimap.waypoint.*;
import xaero.hud.path.XaeroPath;

/** The scan counter is static, so every test ticks whole scans of twenty. */
public class MapboundWaypointsTest {
    private static final String COMMAND = "mapbound_waypoints test_map";
    /**
     * nanoTime gives each instance its own folder, so saved waypoint files never mix between tests
     * or runs.
     */
    private final Path minimap = Path.of("target", "minimap-" + System.nanoTime());
    private final Host host = new Host(minimap);
    private final CommandSourceStack source = new CommandSourceStack(host.player);

    /**
     * A stack without decorations falls back to EMPTY, which has no "+" entry, so this gives null.
     */
    private static MapDecorations.Entry target(final ItemStack map) {
        return map.getOrDefault(DataComponents.MAP_DECORATIONS, MapDecorations.EMPTY).decorations().get("+");
    }

    private static ItemStack map(final Holder<MapDecorationType> type, final double x, final double z) {
        final ItemStack map = new ItemStack(Items.FILLED_MAP);
        map.set(DataComponents.MAP_DECORATIONS, new MapDecorations(Map.of("+", new MapDecorations.Entry(type, x, z))));
        return map;
    }

    /**
     * Record equality checks every field, so expected waypoints need y 0, normal purpose, not
     * temporary, no y, and a name prefixed with filled_map.
     */
    private static Waypoint waypoint(final int x, final int z, final String name, final String symbol,
            final WaypointColor color) {
        return new Waypoint(x, 0, z, "filled_map." + name, symbol, color, WaypointPurpose.NORMAL, false, false);
    }

    /**
     * An unknown world is created empty on lookup, so an untouched dimension reads as an empty
     * list, not null.
     */
    private List<Waypoint> waypoints(final String dimension) {
        return host.worlds.getWorld(new XaeroPath(null, "world").resolve(dimension).resolve("server"))
                .getCurrentWaypointSet();
    }

    @Test
    public void operatorGetsMapMarkingTheTreasure() throws Exception {
        // From the origin, (120, -40) is about 126 blocks off and (-300, 500) about 583, so the
        // first is chosen and lands in slot 0, the selected one.
        assertEquals(1, host.dispatcher.execute(COMMAND, source));

        assertEquals(List.of("Generated a mapbound test map. Hold it to create a Xaero waypoint."), source.successes());
        assertEquals(new MapDecorations.Entry(MapDecorationTypes.RED_X, 120, -40),
                target(host.player.getMainHandItem()));
    }

    @Test
    public void mapsSkipKnownTreasureDropWhenInventoryIsFullFailWhenNoneIsInRangeAndNeedAnOperator()
            throws Exception {
        // 128 chunks reach 2048 blocks.
        host.level.structures.add(new Level.Structure(StructureTags.ON_TREASURE_MAPS, 2100, 0));
        final List<ItemStack> slots = host.player.inventory.items;
        for (int slot = 1; slot < slots.size(); slot++) {
            slots.set(slot, new ItemStack(Items.MAP));
        }

        // Slots 1 to 35 hold maps. Run one fills slot 0 with (120, -40). Run two skips that known
        // structure, finds (-300, 500) and must drop it. Run three sees only x 2100, beyond 2048
        // blocks, and fails.
        assertEquals(1, host.dispatcher.execute(COMMAND, source));
        assertEquals(1, host.dispatcher.execute(COMMAND, source));
        assertEquals(0, host.dispatcher.execute(COMMAND, source));

        assertEquals(120, target(slots.get(0)).x(), 0);
        assertEquals(-300, target(host.level.drops.get(0)).x(), 0);
        assertEquals(List.of("No treasure structure found within the test search radius."), source.failures());
        final ServerPlayer player = new ServerPlayer(host.level, host.player.position(), false);
        // Both a non-operator and the console, which has no player, must be refused.
        for (final CommandSourceStack refused : List.of(new CommandSourceStack(player), new CommandSourceStack(null))) {
            assertThrows(CommandSyntaxException.class, () -> host.dispatcher.execute(COMMAND, refused));
        }
    }

    @Test
    public void heldMapBecomesOneSavedWaypointOnTheTwentiethTick() throws Exception {
        host.dispatcher.execute(COMMAND, source);
        final List<Waypoint> treasure = List.of(waypoint(120, -40, "buried_treasure", "X", WaypointColor.RED));

        // Scans run on every twentieth tick: 19 ticks leave the set empty, the twentieth adds the
        // waypoint, and a further full scan must not add it again.
        host.tick(19);
        assertEquals(List.of(), waypoints("minecraft_overworld"));
        host.tick(1);
        assertEquals(treasure, waypoints("minecraft_overworld"));
        host.tick(20);
        assertEquals(treasure, waypoints("minecraft_overworld"));
        // The saved file holds one line per waypoint, its toString, under world, the dimension
        // folder and server.
        assertEquals(List.of(treasure.get(0).toString()),
                Files.readAllLines(minimap.resolve("world/minecraft_overworld/server/waypoints.txt")));
    }

    @Test
    public void eachHandAddsTargetsByTypeFromComponentsOrSavedDataButNothingWithoutSession() {
        // Scan one: this map has no decoration component, so its nether red X must come from saved
        // data; the off-hand monument comes from its component.
        final ItemStack savedDataMap = new ItemStack(Items.FILLED_MAP);
        final MapItemSavedData data = new MapItemSavedData();
        data.dimension = new ResourceKey<>("minecraft:the_nether");
        data.scale = 2;
        data.centerX = 1000;
        data.centerZ = -500;
        data.decorations.add(new MapDecoration(MapDecorationTypes.RED_X, (byte) 10, (byte) -7));
        host.level.maps.put(savedDataMap, data);
        host.player.inventory.items.set(0, savedDataMap);
        host.player.inventory.offhand = map(MapDecorationTypes.OCEAN_MONUMENT, 7, 8);
        host.tick(20);
        host.player.inventory.items.set(0, map(MapDecorationTypes.WOODLAND_MANSION, 5, 6));
        // A decoration of an unmapped type, here player, must add nothing.
        host.player.inventory.offhand = map(new Holder<>("player"), 9, 10);
        host.tick(20);
        host.player.inventory.offhand = map(MapDecorationTypes.RED_X, 1, 2);
        // Without a minimap session the third scan must add nothing, so the red X at (1, 2) never
        // appears.
        XaeroMinimapSession.current = null;
        host.tick(20);

        // Scale 2 is four blocks a pixel: 10 half-pixels are 20 blocks, -7 are -14.
        assertEquals(List.of(waypoint(1020, -514, "buried_treasure", "X", WaypointColor.RED)),
                waypoints("minecraft_the_nether"));
        // Order follows the scans: the monument from the first, then the mansion from the second.
        assertEquals(List.of(waypoint(7, 8, "monument", "O", WaypointColor.AQUA),
                waypoint(5, 6, "mansion", "M", WaypointColor.PURPLE)), waypoints("minecraft_overworld"));
    }
}
