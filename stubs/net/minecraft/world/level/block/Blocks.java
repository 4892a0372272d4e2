// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    /**
     * Each block is a plain Block except RED_BED, unlike Minecraft, where doors, chests, buttons
     * and many others have their own classes, so instanceof tests on them fail here.
     */
    public static final Block
        OAK_DOOR = b(), SPRUCE_DOOR = b(), BIRCH_DOOR = b(), JUNGLE_DOOR = b(),
        ACACIA_DOOR = b(), DARK_OAK_DOOR = b(), MANGROVE_DOOR = b(), CHERRY_DOOR = b(),
        BAMBOO_DOOR = b(), CRIMSON_DOOR = b(), WARPED_DOOR = b(), PALE_OAK_DOOR = b(),
        OAK_TRAPDOOR = b(), SPRUCE_TRAPDOOR = b(), BIRCH_TRAPDOOR = b(),
        JUNGLE_TRAPDOOR = b(), ACACIA_TRAPDOOR = b(), DARK_OAK_TRAPDOOR = b(),
        MANGROVE_TRAPDOOR = b(), CHERRY_TRAPDOOR = b(), BAMBOO_TRAPDOOR = b(),
        CRIMSON_TRAPDOOR = b(), WARPED_TRAPDOOR = b(), PALE_OAK_TRAPDOOR = b(),
        OAK_FENCE_GATE = b(), SPRUCE_FENCE_GATE = b(), BIRCH_FENCE_GATE = b(),
        JUNGLE_FENCE_GATE = b(), ACACIA_FENCE_GATE = b(), DARK_OAK_FENCE_GATE = b(),
        MANGROVE_FENCE_GATE = b(), CHERRY_FENCE_GATE = b(), BAMBOO_FENCE_GATE = b(),
        CRIMSON_FENCE_GATE = b(), WARPED_FENCE_GATE = b(), PALE_OAK_FENCE_GATE = b(),
        CHEST = b(), TRAPPED_CHEST = b(), ENDER_CHEST = b(), BARREL = b(),
        HOPPER = b(), DISPENSER = b(), DROPPER = b(), SHULKER_BOX = b(),
        FURNACE = b(), BLAST_FURNACE = b(), SMOKER = b(), BREWING_STAND = b(),
        GRINDSTONE = b(), LOOM = b(), SMITHING_TABLE = b(), CARTOGRAPHY_TABLE = b(),
        STONECUTTER = b(), ANVIL = b(), CHIPPED_ANVIL = b(), DAMAGED_ANVIL = b(),
        LEVER = b(), STONE_BUTTON = b(), OAK_BUTTON = b(), SPRUCE_BUTTON = b(),
        BIRCH_BUTTON = b(), JUNGLE_BUTTON = b(), ACACIA_BUTTON = b(),
        DARK_OAK_BUTTON = b(), MANGROVE_BUTTON = b(), CHERRY_BUTTON = b(),
        BAMBOO_BUTTON = b(), CRIMSON_BUTTON = b(), WARPED_BUTTON = b(),
        PALE_OAK_BUTTON = b(), STONE_PRESSURE_PLATE = b(), OAK_PRESSURE_PLATE = b(),
        SPRUCE_PRESSURE_PLATE = b(), BIRCH_PRESSURE_PLATE = b(), JUNGLE_PRESSURE_PLATE = b(),
        ACACIA_PRESSURE_PLATE = b(), DARK_OAK_PRESSURE_PLATE = b(),
        MANGROVE_PRESSURE_PLATE = b(), CHERRY_PRESSURE_PLATE = b(), BAMBOO_PRESSURE_PLATE = b(),
        CRIMSON_PRESSURE_PLATE = b(), WARPED_PRESSURE_PLATE = b(),
        PALE_OAK_PRESSURE_PLATE = b(), LECTERN = b(), BELL = b(), JUKEBOX = b(),
        NOTE_BLOCK = b(), ENCHANTING_TABLE = b(), BEACON = b(), DRAGON_EGG = b(),
        AIR = b(), TNT = b(), RESPAWN_ANCHOR = b(), STONE = b(),
        RED_BED = new BedBlock();

    private static Block b() { return new Block(); }
}
