// Stand-in for Minecraft's EnderpearlItem.
package net.minecraft.world.item;

public class EnderpearlItem extends Item {
    public EnderpearlItem(String id) { super(id); }
}
