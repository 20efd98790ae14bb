package xaero.hud.minimap.module;

import java.io.IOException;
import java.nio.file.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import xaero.hud.minimap.world.*;

/** Xaero's Minimap stand-in, also its world IO and dimension helper. */
public record MinimapSession(MinimapWorldManager getWorldManager, Path folder) {
    public MinimapSession getWorldManagerIO() { return this; }

    public MinimapSession getDimensionHelper() { return this; }

    public String getDimensionDirectoryName(final ResourceKey<Level> dimension) {
        return dimension.location().replace(':', '_');
    }

    /** Rewrites the world's waypoints.txt, a line a waypoint of its one set. */
    public void saveWorld(final MinimapWorld world) throws IOException {
        final Path file = folder.resolve(world.getFullPath() + "/waypoints.txt");
        Files.createDirectories(file.getParent());
        Files.write(file, world.getCurrentWaypointSet().getWaypoints().stream().map(Object::toString).toList());
    }
}
