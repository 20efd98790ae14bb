package net.minecraft.world.level.storage.loot;

import java.util.*;

import net.minecraft.world.level.Level;

/** Minecraft stand-in. */
public record LootParams(Level level, Map<String, Object> parameters) {
    public record Builder(Level level, Map<String, Object> parameters) {
        public Builder(final Level level) { this(level, new HashMap<>()); }

        public Builder withParameter(final String name, final Object value) {
            parameters.put(name, value);
            return this;
        }

        /**
         * The set is ignored; Minecraft checks the parameters against it and throws if a required
         * one is missing.
         */
        public LootParams create(final String paramSet) { return new LootParams(level, parameters); }
    }
}
