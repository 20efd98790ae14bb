package xaero.hud.minimap.waypoint.set;

import java.util.ArrayList;
import java.util.List;

import xaero.common.minimap.waypoints.Waypoint;

/** Xaero's Minimap stand-in. */
public final class WaypointSet extends ArrayList<Waypoint> {
    public List<Waypoint> getWaypoints() { return this; }
}
