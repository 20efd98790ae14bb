package xaero.hud.path;

/** Xaero's Minimap stand-in; a root has no parent. */
public record XaeroPath(XaeroPath getParent, String getLastNode) {
    public XaeroPath resolve(final String node) { return new XaeroPath(this, node); }

    @Override
    public String toString() { return getParent == null ? getLastNode : getParent + "/" + getLastNode; }
}
