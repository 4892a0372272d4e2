// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

public record ItemStack(Item item) {
    public static final ItemStack EMPTY = new ItemStack(new Item("minecraft:air"));

    public Item getItem() { return item; }
    /**
     * Only EMPTY is empty here, unlike Minecraft, where any air or zero-count stack is.
     */
    public boolean isEmpty() { return this == EMPTY; }
}
