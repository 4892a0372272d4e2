// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
    private final MinecraftServer server;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    protected Level(MinecraftServer server) { this.server = server; }
    public boolean isClientSide() { return false; }
    public MinecraftServer getServer() { return server; }
    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public void setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft) {
        // Only removes the stored state; drops, particles and the other arguments are ignored,
        // unlike Minecraft.
        return blocks.remove(pos) != null;
    }
}
