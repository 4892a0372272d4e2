// Stand-in for Minecraft's Blocks: those the mod names, a bed and stone.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block
        OAK_DOOR = new Block(), SPRUCE_DOOR = new Block(), BIRCH_DOOR = new Block(), JUNGLE_DOOR = new Block(),
        ACACIA_DOOR = new Block(), DARK_OAK_DOOR = new Block(), MANGROVE_DOOR = new Block(), CHERRY_DOOR = new Block(),
        BAMBOO_DOOR = new Block(), CRIMSON_DOOR = new Block(), WARPED_DOOR = new Block(), PALE_OAK_DOOR = new Block(),
        OAK_TRAPDOOR = new Block(), SPRUCE_TRAPDOOR = new Block(), BIRCH_TRAPDOOR = new Block(),
        JUNGLE_TRAPDOOR = new Block(), ACACIA_TRAPDOOR = new Block(), DARK_OAK_TRAPDOOR = new Block(),
        MANGROVE_TRAPDOOR = new Block(), CHERRY_TRAPDOOR = new Block(), BAMBOO_TRAPDOOR = new Block(),
        CRIMSON_TRAPDOOR = new Block(), WARPED_TRAPDOOR = new Block(), PALE_OAK_TRAPDOOR = new Block(),
        OAK_FENCE_GATE = new Block(), SPRUCE_FENCE_GATE = new Block(), BIRCH_FENCE_GATE = new Block(),
        JUNGLE_FENCE_GATE = new Block(), ACACIA_FENCE_GATE = new Block(), DARK_OAK_FENCE_GATE = new Block(),
        MANGROVE_FENCE_GATE = new Block(), CHERRY_FENCE_GATE = new Block(), BAMBOO_FENCE_GATE = new Block(),
        CRIMSON_FENCE_GATE = new Block(), WARPED_FENCE_GATE = new Block(), PALE_OAK_FENCE_GATE = new Block(),
        CHEST = new Block(), TRAPPED_CHEST = new Block(), ENDER_CHEST = new Block(), BARREL = new Block(),
        HOPPER = new Block(), DISPENSER = new Block(), DROPPER = new Block(), SHULKER_BOX = new Block(),
        FURNACE = new Block(), BLAST_FURNACE = new Block(), SMOKER = new Block(), BREWING_STAND = new Block(),
        GRINDSTONE = new Block(), LOOM = new Block(), SMITHING_TABLE = new Block(), CARTOGRAPHY_TABLE = new Block(),
        STONECUTTER = new Block(), ANVIL = new Block(), CHIPPED_ANVIL = new Block(), DAMAGED_ANVIL = new Block(),
        LEVER = new Block(), STONE_BUTTON = new Block(), OAK_BUTTON = new Block(), SPRUCE_BUTTON = new Block(),
        BIRCH_BUTTON = new Block(), JUNGLE_BUTTON = new Block(), ACACIA_BUTTON = new Block(),
        DARK_OAK_BUTTON = new Block(), MANGROVE_BUTTON = new Block(), CHERRY_BUTTON = new Block(),
        BAMBOO_BUTTON = new Block(), CRIMSON_BUTTON = new Block(), WARPED_BUTTON = new Block(),
        PALE_OAK_BUTTON = new Block(), STONE_PRESSURE_PLATE = new Block(), OAK_PRESSURE_PLATE = new Block(),
        SPRUCE_PRESSURE_PLATE = new Block(), BIRCH_PRESSURE_PLATE = new Block(), JUNGLE_PRESSURE_PLATE = new Block(),
        ACACIA_PRESSURE_PLATE = new Block(), DARK_OAK_PRESSURE_PLATE = new Block(),
        MANGROVE_PRESSURE_PLATE = new Block(), CHERRY_PRESSURE_PLATE = new Block(), BAMBOO_PRESSURE_PLATE = new Block(),
        CRIMSON_PRESSURE_PLATE = new Block(), WARPED_PRESSURE_PLATE = new Block(),
        PALE_OAK_PRESSURE_PLATE = new Block(), LECTERN = new Block(), BELL = new Block(), JUKEBOX = new Block(),
        NOTE_BLOCK = new Block(), ENCHANTING_TABLE = new Block(), BEACON = new Block(), DRAGON_EGG = new Block(),
        AIR = new Block(), TNT = new Block(), RESPAWN_ANCHOR = new Block(), STONE = new Block(),
        RED_BED = new BedBlock();
}
