// Stand-in for Minecraft's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.*;

public record BlockHitResult(BlockPos pos, Direction direction) implements HitResult {
    public BlockPos getBlockPos() { return pos; }
    public Direction getDirection() { return direction; }
}
