package xaero.hud.minimap.waypoint;

/** Xaero's Minimap stand-in. */
public enum WaypointColor { RED, AQUA, PURPLE }
