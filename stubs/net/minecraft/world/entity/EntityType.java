// Stand-in for Minecraft's EntityType: toString gives the id, as in the game (entity.minecraft.tnt).
package net.minecraft.world.entity;

public final class EntityType {
    private final String id;

    public EntityType(String id) { this.id = id; }

    @Override
    public String toString() { return id; }
}
