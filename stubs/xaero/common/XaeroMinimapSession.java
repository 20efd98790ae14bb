package xaero.common;

import xaero.hud.minimap.module.MinimapSession;

/** Xaero's Minimap stand-in, also its own processor. */
public record XaeroMinimapSession(MinimapSession getSession) {
    public static XaeroMinimapSession current;

    public static XaeroMinimapSession getCurrentSession() { return current; }

    public XaeroMinimapSession getMinimapProcessor() { return this; }
}
