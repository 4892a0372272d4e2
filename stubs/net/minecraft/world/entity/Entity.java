// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType type;
    private final Level level;
    protected UUID uuid = UUID.randomUUID();
    private BlockPos position = new BlockPos(0, 0, 0);
    private boolean removed;

    public Entity(EntityType type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public BlockPos blockPosition() { return position; }
    public void setPos(BlockPos position) { this.position = position; }
    /**
     * discard only sets this flag; Minecraft also removes the entity from its level.
     */
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
}
