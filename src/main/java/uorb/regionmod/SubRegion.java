/*
 * Models a named box between two block corners tagged with an owner id string, with a codec for
 * stored data; Region.contains uses its box test too.
 */
package uorb.regionmod;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;

public class SubRegion {
    public static final Codec<SubRegion> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("name").forGetter(s -> s.name),
            BlockPos.CODEC.fieldOf("pos1").forGetter(s -> s.pos1),
            BlockPos.CODEC.fieldOf("pos2").forGetter(s -> s.pos2),
            Codec.STRING.fieldOf("ownerUuid").forGetter(s -> s.ownerUuid)
    ).apply(instance, SubRegion::new));

    public final String name;
    public final BlockPos pos1;
    public final BlockPos pos2;
    /**
     * Saved as text; nothing checks that it holds a UUID.
     */
    public final String ownerUuid;

    public SubRegion(String name, BlockPos pos1, BlockPos pos2, String ownerUuid) {
        this.name = name;
        this.pos1 = pos1;
        this.pos2 = pos2;
        this.ownerUuid = ownerUuid;
    }

    public boolean contains(BlockPos pos) {
        return between(pos, pos1, pos2);
    }

    // Quader zwischen zwei Ecken, beide eingeschlossen, in beliebiger Reihenfolge
    static boolean between(BlockPos pos, BlockPos a, BlockPos b) {
        // All three axes must pass; e.g. corners (0,60,0) and (9,70,9) contain (9,60,5) but not
        // (9,59,5).
        return between(pos.getX(), a.getX(), b.getX()) && between(pos.getY(), a.getY(), b.getY())
                && between(pos.getZ(), a.getZ(), b.getZ());
    }

    private static boolean between(int v, int a, int b) {
        // With a=5 and b=-3 the range is -3..5, so -3 and 5 pass and 6 fails.
        return Math.min(a, b) <= v && v <= Math.max(a, b);
    }
}
