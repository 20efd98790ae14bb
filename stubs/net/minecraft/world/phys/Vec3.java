package net.minecraft.world.phys;

/** Minecraft stand-in. */
public record Vec3(double x, double y, double z) { }
