// Stand-in for Minecraft's FireworkRocketItem.
package net.minecraft.world.item;

public class FireworkRocketItem extends Item {
    public FireworkRocketItem(String id) { super(id); }
}
