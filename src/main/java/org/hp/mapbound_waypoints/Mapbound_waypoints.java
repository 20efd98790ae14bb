package org.hp.mapbound_waypoints;

import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The class NeoForge loads; the command and the scanner subscribe to the bus on their own. */
@Mod("mapbound_waypoints")
public final class Mapbound_waypoints {
    public static final Logger LOGGER = LoggerFactory.getLogger("mapbound_waypoints");
}
