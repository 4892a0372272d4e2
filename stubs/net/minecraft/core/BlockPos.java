// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import java.util.List;

public record BlockPos(int x, int y, int z) {
    public static final Codec<BlockPos> CODEC = new Codec<>(p -> List.of(p.x, p.y, p.z), o -> {
        // Extra numbers are ignored here and fewer than three throw, while Minecraft's codec gives
        // a decode error unless there are exactly three.
        int[] c = ((List<?>) o).stream().mapToInt(n -> ((Number) n).intValue()).toArray();
        return new BlockPos(c[0], c[1], c[2]);
    });

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public BlockPos relative(Direction direction) { return new BlockPos(x + direction.x, y + direction.y, z + direction.z); }
}
