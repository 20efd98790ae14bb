package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/** NeoForge stand-in. */
public abstract class ClientTickEvent extends Event {
    /**
     * NeoForge's event also has a Pre subclass.
     */
    public static final class Post extends ClientTickEvent { }
}
