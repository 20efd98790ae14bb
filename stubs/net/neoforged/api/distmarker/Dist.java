package net.neoforged.api.distmarker;

/** NeoForge stand-in. */
public enum Dist { CLIENT, DEDICATED_SERVER }
