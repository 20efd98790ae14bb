/*
 * Registers a gamemaster-only "/mapbound_waypoints test_map" command. It builds a treasure map
 * through the vanilla exploration-map loot function, using a chest loot context centred on the
 * calling player, and gives that map to the player so the client scanner can be tried.
 */
package org.hp.mapbound_waypoints.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.tags.StructureTags;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.saveddata.maps.MapDecorationTypes;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.functions.ExplorationMapFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = "mapbound_waypoints")
public final class MapboundWaypointsCommands {
    private MapboundWaypointsCommands() {
    }

    @SubscribeEvent
    public static void register(final RegisterCommandsEvent event) {
        // Only the test_map literal has an executes handler, so the bare root literal does nothing
        // by itself.
        event.getDispatcher().register(Commands.literal("mapbound_waypoints")
                .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_GAMEMASTER))
                .then(Commands.literal("test_map")
                        .executes(context -> giveTestMap(context.getSource()))));
    }

    private static int giveTestMap(final CommandSourceStack source) throws CommandSyntaxException {
        // Throws a CommandSyntaxException when the source is not a player, for example the server
        // console; Brigadier reports it as a command failure.
        final ServerPlayer player = source.getPlayerOrException();
        // ORIGIN sets where the structure search centres; the chest parameter set matches how
        // treasure maps appear in loot.
        final LootParams params = new LootParams.Builder(player.level())
                .withParameter(LootContextParams.ORIGIN, player.position())
                .withParameter(LootContextParams.THIS_ENTITY, player)
                .create(LootContextParamSets.CHEST);
        final LootContext lootContext = new LootContext.Builder(params).create(Optional.empty());

        // Structures already marked as known are skipped, so repeated uses can point at different
        // treasure.
        final ItemStack map = ExplorationMapFunction.makeExplorationMap()
                .setDestination(StructureTags.ON_TREASURE_MAPS)
                .setMapDecoration(MapDecorationTypes.RED_X)
                .setSearchRadius(128)
                .setSkipKnownStructures(true)
                .build()
                .apply(new ItemStack(Items.MAP), lootContext);
        // If no structure is found, the stack does not become a filled map; this check reports
        // that failure and returns 0.
        if (!map.is(Items.FILLED_MAP)) {
            source.sendFailure(Component.literal("No treasure structure found within the test search radius."));
            return 0;
        }

        final Inventory inventory = player.getInventory();
        // When the inventory cannot take the map, it is dropped at the player instead of being
        // lost.
        if (!inventory.add(map)) {
            player.drop(map, false);
        }
        // Sends the inventory change to the client right away, so the next scan can see the map.
        player.containerMenu.broadcastChanges();

        source.sendSuccess(() -> Component.literal(
                "Generated a mapbound test map. Hold it to create a Xaero waypoint."), true);
        // The result of 1 counts as one success for the command.
        return 1;
    }
}
