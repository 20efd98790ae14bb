package xaero.hud.minimap.world;

import java.util.HashMap;

import xaero.hud.minimap.waypoint.set.WaypointSet;
import xaero.hud.path.XaeroPath;

/** Xaero's Minimap stand-in: worlds by path, made on first ask. */
public final class MinimapWorldManager extends HashMap<XaeroPath, MinimapWorld> {
    private final XaeroPath currentPath;

    public MinimapWorldManager(final XaeroPath currentPath) { this.currentPath = currentPath; }

    public MinimapWorld getCurrentWorld() { return getWorld(currentPath); }

    public MinimapWorld getWorld(final XaeroPath path) {
        return computeIfAbsent(path, key -> new MinimapWorld(key, new WaypointSet()));
    }
}
