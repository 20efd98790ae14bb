package example;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.*;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.StructureTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.*;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.hp.mapbound_waypoints.Mapbound_waypoints;
import org.hp.mapbound_waypoints.client.MapWaypointScanner;
import org.hp.mapbound_waypoints.command.MapboundWaypointsCommands;

import xaero.common.XaeroMinimapSession;
import xaero.hud.minimap.module.MinimapSession;
import xaero.hud.minimap.world.MinimapWorldManager;
import xaero.hud.path.XaeroPath;

/** The example host: as in single player, client and server share the level and the operator. */
public final class Host {
    public final IEventBus bus = BusBuilder.builder().build();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public final ClientLevel level = new ClientLevel(new ResourceKey<>("minecraft:overworld"));
    public final ServerPlayer player = new ServerPlayer(level, new Vec3(0, 64, 0), true);
    public final MinimapWorldManager worlds = new MinimapWorldManager(
            new XaeroPath(null, "world").resolve("minecraft_overworld").resolve("server"));

    public Host(final Path minimapFolder) {
        new Mapbound_waypoints();
        bus.register(MapboundWaypointsCommands.class);
        bus.register(MapWaypointScanner.class);
        // NeoForge posts this event when a server starts and on reload, not once at setup.
        bus.post(new RegisterCommandsEvent(dispatcher));
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().level = level;
        XaeroMinimapSession.current = new XaeroMinimapSession(new MinimapSession(worlds, minimapFolder));
        level.structures.add(new Level.Structure(StructureTags.ON_TREASURE_MAPS, -300, 500));
        level.structures.add(new Level.Structure(StructureTags.ON_TREASURE_MAPS, 120, -40));
    }

    public void tick(final int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            // Only Post is posted; NeoForge fires a Pre event before it on each client tick.
            bus.post(new ClientTickEvent.Post());
        }
    }

    public static void main(final String[] args) throws Exception {
        // Before the mod's logger is made, so its debug lines show.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "debug");
        final Host host = new Host(Path.of("target"));
        for (int slot = 0; slot < 3; slot++) {
            final CommandSourceStack source = new CommandSourceStack(host.player);
            System.out.println("test_map: " + host.dispatcher.execute("mapbound_waypoints test_map", source) + " "
                    + source.successes() + source.failures()
                    + "\n  slot " + slot + ": " + host.player.inventory.items.get(slot));
        }
        for (final int ticks : new int[] {19, 1, 20}) {
            host.tick(ticks);
            System.out.println("after " + ticks + " more ticks: " + host.worlds.getCurrentWorld().getCurrentWaypointSet());
        }
        final Path saved = Path.of("target/world/minecraft_overworld/server/waypoints.txt");
        System.out.println(saved + ": " + Files.readAllLines(saved));
    }
}
