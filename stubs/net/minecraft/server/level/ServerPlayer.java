package net.minecraft.server.level;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Minecraft stand-in, also its own menu. */
public final class ServerPlayer {
    public final ServerPlayer containerMenu = this;
    public final Inventory inventory = new Inventory();
    public final boolean operator;
    private final Level level;
    private final Vec3 position;

    public ServerPlayer(final Level level, final Vec3 position, final boolean operator) {
        this.level = level;
        this.position = position;
        this.operator = operator;
    }

    public Level level() { return level; }

    public Vec3 position() { return position; }

    public Inventory getInventory() { return inventory; }

    public ItemStack getMainHandItem() { return inventory.items.get(inventory.selected); }

    public ItemStack getOffhandItem() { return inventory.offhand; }

    /**
     * Minecraft spawns an item entity and returns it; this only records the stack in the level.
     */
    public void drop(final ItemStack stack, final boolean throwRandomly) { level.drops.add(stack); }

    /** The client holds this same player: nothing to send. */
    public void broadcastChanges() { }
}
