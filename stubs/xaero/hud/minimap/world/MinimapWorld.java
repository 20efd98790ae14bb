package xaero.hud.minimap.world;

import java.util.List;

import xaero.hud.minimap.waypoint.set.WaypointSet;
import xaero.hud.path.XaeroPath;

/** Xaero's Minimap stand-in, with one waypoint set. */
public record MinimapWorld(XaeroPath getFullPath, WaypointSet getCurrentWaypointSet) {
    public List<WaypointSet> getIterableWaypointSets() { return List.of(getCurrentWaypointSet); }
}
