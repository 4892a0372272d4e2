/*
 * Persists regions as saved data in a level's storage, in a map keyed by region name. The codec
 * encodes that map directly, and decoding copies it into a fresh mutable map. get loads the stored
 * instance or creates an empty one through TYPE.
 */
package uorb.regionmod;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.datafix.DataFixTypes;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class RegionState extends SavedData {
    public final Map<String, Region> regions = new HashMap<>();
    /**
     * Decoding goes through the map constructor, which copies entries into a mutable HashMap.
     * Encoding returns the live map.
     */
    public static final Codec<RegionState> CODEC = Codec.unboundedMap(Codec.STRING, Region.CODEC)
            .xmap(RegionState::new, state -> state.regions);

    public static final SavedDataType<RegionState> TYPE = new SavedDataType<>(
            Identifier.fromNamespaceAndPath(RegionMod.MOD_ID, "region_state"), // Eindeutiger Identifier
            RegionState::new,                                     // Supplier für neue RegionState
            CODEC,                                                // Codec zum Serialisieren
            DataFixTypes.SAVED_DATA_CUSTOM_BOSS_EVENTS                      // Datenfixer-Typ
    );


    public RegionState() {}

    public RegionState(Map<String, Region> regions) {
        this.regions.putAll(regions);
    }

    public static RegionState get(ServerLevel world) {
        // computeIfAbsent returns the cached or loaded state, or builds an empty one with the
        // no-argument constructor.
        return world.getDataStorage().computeIfAbsent(TYPE);
    }
}
