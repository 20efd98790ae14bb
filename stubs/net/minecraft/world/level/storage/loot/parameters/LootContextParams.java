package net.minecraft.world.level.storage.loot.parameters;

/** Minecraft stand-in. */
public interface LootContextParams {
    /**
     * In Minecraft these keys are typed objects, not Strings.
     */
    String ORIGIN = "origin";
    String THIS_ENTITY = "this_entity";
}
