/*
 * Static helpers that read and change the named regions and subregions kept in each world's
 * RegionState. Every change marks that state dirty so the world saves it. Lookups scan every entry
 * and return the first match, or null if none matches.
 */
package uorb.regionmod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;

public class RegionManager {
    private static RegionState getState(ServerLevel world) {
        return RegionState.get(world);
    }

    private static void markDirty(ServerLevel world) {
        getState(world).setDirty();
    }

    /**
     * Putting a region under a name already in use replaces the old region.
     */
    public static void addRegion(ServerLevel world, String name, BlockPos p1, BlockPos p2) {
        RegionState state = getState(world);
        state.regions.put(name, new Region(name, p1, p2));
        markDirty(world);
    }

    public static void removeRegion(ServerLevel world, String name) {
        RegionState state = getState(world);
        state.regions.remove(name);
        markDirty(world);
    }

    /**
     * If no region has the given parent name, nothing is stored and the state is not marked dirty.
     */
    public static void addSubRegion(ServerLevel world, String region, SubRegion sub) {
        RegionState state = getState(world);
        Region r = state.regions.get(region);
        if (r != null) {
            r.subRegions.put(sub.name, sub);
            markDirty(world);
        }
    }

    public static void removeSubRegion(ServerLevel world, String region, String sub) {
        RegionState state = getState(world);
        Region r = state.regions.get(region);
        if (r != null) {
            r.subRegions.remove(sub);
            markDirty(world);
        }
    }

    /**
     * Where regions overlap, the result is the first match in the map's iteration order.
     */
    public static Region getRegionAt(ServerLevel world, BlockPos pos) {
        RegionState state = getState(world);
        return state.regions.values().stream()
                .filter(r -> r.contains(pos))
                .findFirst().orElse(null);
    }

    /**
     * The region must be non-null, so check the result of getRegionAt before passing it here.
     */
    public static SubRegion getSubRegionAt(ServerLevel world, Region region, BlockPos pos) {
        return region.subRegions.values().stream()
                .filter(s -> s.contains(pos))
                .findFirst().orElse(null);
    }
}
