package net.minecraft.world.level.storage.loot.parameters;

/** Minecraft stand-in. */
public interface LootContextParamSets {
    /**
     * In Minecraft this is a typed parameter set, not a String.
     */
    String CHEST = "chest";
}
