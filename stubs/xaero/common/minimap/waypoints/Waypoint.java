package xaero.common.minimap.waypoints;

import xaero.hud.minimap.waypoint.*;

/** Xaero's Minimap stand-in. */
public record Waypoint(int x, int y, int z, String name, String symbol, WaypointColor color,
        WaypointPurpose purpose, boolean temporary, boolean yIncluded) {
    public int getX() { return x; }

    public int getZ() { return z; }

    public String getSymbol() { return symbol; }
}
