package net.minecraft.world.level.storage.loot;

import java.util.Optional;

/** Minecraft stand-in. */
public record LootContext(LootParams params) {
    public record Builder(LootParams params) {
        /**
         * The random sequence is ignored; Minecraft uses it to pick the context's random source.
         */
        public LootContext create(final Optional<?> randomSequence) { return new LootContext(params); }
    }
}
