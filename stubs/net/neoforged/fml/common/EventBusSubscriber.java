/*
 * Without @Retention this annotation is not seen by reflection, unlike NeoForge's, which is kept
 * at runtime.
 */
package net.neoforged.fml.common;

import net.neoforged.api.distmarker.Dist;

/** NeoForge stand-in. */
public @interface EventBusSubscriber {
    String modid();

    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
}
