/*
 * Models a named box between two corner block positions holding string-keyed sub-regions, and
 * converts it to and from stored data through CODEC; contains reuses the inclusive,
 * corner-order-free box test of SubRegion.
 */
package uorb.regionmod;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;

public class Region {
    /**
     * The fields feed Region::new in this order, matching the private constructor's parameters.
     */
    public static final Codec<Region> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("name").forGetter(r -> r.name),
            BlockPos.CODEC.fieldOf("pos1").forGetter(r -> r.pos1),
            BlockPos.CODEC.fieldOf("pos2").forGetter(r -> r.pos2),
            Codec.unboundedMap(Codec.STRING, SubRegion.CODEC).fieldOf("subRegions").forGetter(r -> r.subRegions)
    ).apply(instance, Region::new));

    public final String name;
    public final BlockPos pos1;
    public final BlockPos pos2;
    public final Map<String, SubRegion> subRegions = new HashMap<>(); // bleibt nach dem Laden änderbar

    public Region(String name, BlockPos pos1, BlockPos pos2) {
        this.name = name;
        this.pos1 = pos1;
        this.pos2 = pos2;
    }

    /**
     * Copies the decoded map instead of keeping it, since unboundedMap may hand back an
     * unmodifiable map.
     */
    private Region(String name, BlockPos pos1, BlockPos pos2, Map<String, SubRegion> subRegions) {
        this(name, pos1, pos2);
        this.subRegions.putAll(subRegions);
    }

    public boolean contains(BlockPos pos) {
        return SubRegion.between(pos, pos1, pos2);
    }
}
