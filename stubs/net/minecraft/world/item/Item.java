// Stand-in for Minecraft's Item: toString gives the id, as in the game (minecraft:water_bucket).
package net.minecraft.world.item;

public class Item {
    private final String id;

    public Item(String id) { this.id = id; }

    @Override
    public String toString() { return id; }
}
