/*
 * Enforces region protection on the server by hooking block breaking, block attacking, block use,
 * item use and entity loading. Each player hook skips the client side and lets owner-permission
 * players through. It then asks canModify or canInteract whether the player may act at a position.
 * Both look up the region at that position and allow the action outside any region, inside a
 * subregion the player owns, or with owner permission. Breaking, attacking and placing test both
 * where the player stands and the affected block. Entity loading discards unauthorized projectiles
 * and explosive entities that appear inside a region.
 */
package uorb.regionmod;

import java.util.Set;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.EggItem;
import net.minecraft.world.item.EnderpearlItem;
import net.minecraft.world.item.FireChargeItem;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SnowballItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;

public class EventHandler {
    /**
     * Right-clicks on these blocks are gated by canInteract at the clicked block. Membership is by
     * exact Block instance, so any unlisted variant (such as a dyed shulker box) falls through to
     * the later checks in the use hook.
     */
    private static final Set<Block> INTERACT_BLACKLIST = Set.of(
            Blocks.OAK_DOOR, Blocks.SPRUCE_DOOR, Blocks.BIRCH_DOOR, Blocks.JUNGLE_DOOR,
            Blocks.ACACIA_DOOR, Blocks.DARK_OAK_DOOR, Blocks.MANGROVE_DOOR, Blocks.CHERRY_DOOR,
            Blocks.BAMBOO_DOOR, Blocks.CRIMSON_DOOR, Blocks.WARPED_DOOR, Blocks.PALE_OAK_DOOR,

            Blocks.OAK_TRAPDOOR, Blocks.SPRUCE_TRAPDOOR, Blocks.BIRCH_TRAPDOOR, Blocks.JUNGLE_TRAPDOOR,
            Blocks.ACACIA_TRAPDOOR, Blocks.DARK_OAK_TRAPDOOR, Blocks.MANGROVE_TRAPDOOR, Blocks.CHERRY_TRAPDOOR,
            Blocks.BAMBOO_TRAPDOOR, Blocks.CRIMSON_TRAPDOOR, Blocks.WARPED_TRAPDOOR, Blocks.PALE_OAK_TRAPDOOR,

            Blocks.OAK_FENCE_GATE, Blocks.SPRUCE_FENCE_GATE, Blocks.BIRCH_FENCE_GATE, Blocks.JUNGLE_FENCE_GATE,
            Blocks.ACACIA_FENCE_GATE, Blocks.DARK_OAK_FENCE_GATE, Blocks.MANGROVE_FENCE_GATE, Blocks.CHERRY_FENCE_GATE,
            Blocks.BAMBOO_FENCE_GATE, Blocks.CRIMSON_FENCE_GATE, Blocks.WARPED_FENCE_GATE, Blocks.PALE_OAK_FENCE_GATE,

            Blocks.CHEST, Blocks.TRAPPED_CHEST, Blocks.ENDER_CHEST,
            Blocks.BARREL, Blocks.HOPPER, Blocks.DISPENSER, Blocks.DROPPER, Blocks.SHULKER_BOX,
            Blocks.FURNACE, Blocks.BLAST_FURNACE, Blocks.SMOKER,

            Blocks.BREWING_STAND, Blocks.GRINDSTONE, Blocks.LOOM, Blocks.SMITHING_TABLE,
            Blocks.CARTOGRAPHY_TABLE, Blocks.STONECUTTER, Blocks.ANVIL, Blocks.CHIPPED_ANVIL, Blocks.DAMAGED_ANVIL,

            Blocks.LEVER,
            Blocks.STONE_BUTTON, Blocks.OAK_BUTTON, Blocks.SPRUCE_BUTTON, Blocks.BIRCH_BUTTON, Blocks.JUNGLE_BUTTON,
            Blocks.ACACIA_BUTTON, Blocks.DARK_OAK_BUTTON, Blocks.MANGROVE_BUTTON, Blocks.CHERRY_BUTTON,
            Blocks.BAMBOO_BUTTON, Blocks.CRIMSON_BUTTON, Blocks.WARPED_BUTTON, Blocks.PALE_OAK_BUTTON,

            Blocks.STONE_PRESSURE_PLATE, Blocks.OAK_PRESSURE_PLATE, Blocks.SPRUCE_PRESSURE_PLATE, Blocks.BIRCH_PRESSURE_PLATE,
            Blocks.JUNGLE_PRESSURE_PLATE, Blocks.ACACIA_PRESSURE_PLATE, Blocks.DARK_OAK_PRESSURE_PLATE,
            Blocks.MANGROVE_PRESSURE_PLATE, Blocks.CHERRY_PRESSURE_PLATE, Blocks.BAMBOO_PRESSURE_PLATE,
            Blocks.CRIMSON_PRESSURE_PLATE, Blocks.WARPED_PRESSURE_PLATE, Blocks.PALE_OAK_PRESSURE_PLATE,

            Blocks.LECTERN, Blocks.BELL, Blocks.JUKEBOX, Blocks.NOTE_BLOCK, Blocks.ENCHANTING_TABLE,
            Blocks.BEACON
    );

    /**
     * Installs all five listeners; canModify and canInteract read RegionManager at event time, so
     * region changes take effect without re-registering.
     */
    public static void register() {
//Block Modification
            //Block Break:
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            // Returning true lets the client proceed; the decision is made by the server-side call
            // of the same event.
            if (world.isClientSide()) return true;

            // Owner-level permission skips every region check, matching the bypass inside
            // canModify.
            if (player.permissions().hasPermission(net.minecraft.server.permissions.Permissions.COMMANDS_OWNER)) {
                return true;
            }

            // The player's own block position is checked first. Someone standing in the region
            // outside their subregion cannot break even a block inside their own subregion.
            if (!canModify(player, player.blockPosition())) return false;
            return canModify(player, pos);
        });

            //Block Attack:
        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            // PASS lets other handlers and normal processing continue, while FAIL cancels the
            // attack.
            if (world.isClientSide()) return InteractionResult.PASS;

            if (player.permissions().hasPermission(net.minecraft.server.permissions.Permissions.COMMANDS_OWNER)) {
                return InteractionResult.PASS;
            }

            // Spieler steht nicht in eigener SubRegion → blockieren
            if (!canModify(player, player.blockPosition())) {
                return InteractionResult.FAIL;
            }

            // Block, auf den geklickt wird, liegt nicht in eigener SubRegion → blockieren
            if (!canModify(player, pos)) {
                return InteractionResult.FAIL;
            }

            return InteractionResult.PASS;
        });

            //Block Use
        UseBlockCallback.EVENT.register((player, world, hand, hit) -> {
            // The same client and owner bypass as the other hooks keeps all region decisions on
            // the server.
            if (world.isClientSide()) return InteractionResult.PASS;

            if (player.permissions().hasPermission(net.minecraft.server.permissions.Permissions.COMMANDS_OWNER)) {
                return InteractionResult.PASS;
            }

            // targetPos is the neighbour on the clicked face, where a placed block or fluid would
            // land. Clicking the top of (5,64,5) gives (5,65,5).
            BlockPos pos = hit.getBlockPos();
            Block block = world.getBlockState(pos).getBlock();
            ItemStack stack = player.getItemInHand(hand);
            BlockPos targetPos = pos.relative(hit.getDirection());

            // Placing needs all three positions allowed: the player's own, the clicked block and
            // the landing spot. This blocks placing across a region border in either direction.
            if (stack.getItem() instanceof BlockItem || isBucket(stack)) {
                // Blöcke oder Eimer setzen: Blockiere, wenn Spieler, geklickter Block oder Zielposition nicht in eigener SubRegion
                if (!canModify(player, player.blockPosition())) return InteractionResult.FAIL;
                if (!canModify(player, pos)) return InteractionResult.FAIL;
                return canModify(player, targetPos) ? InteractionResult.PASS : InteractionResult.FAIL;
            }
            // Fireworks return before any region check, so rockets can be used on blocks anywhere.
            if (stack.getItem() instanceof FireworkRocketItem) return InteractionResult.PASS;
            if (INTERACT_BLACKLIST.contains(block)) {
                return canInteract(player, pos) ? InteractionResult.PASS : InteractionResult.FAIL;
            }
            // The dragon egg is checked separately because it is not in the blacklist set but
            // reacts to clicks.
            if (block == Blocks.DRAGON_EGG) {
                return canInteract(player, pos) ? InteractionResult.PASS : InteractionResult.FAIL;
            }
            // Any other held item used on a block needs canInteract at the clicked block. An empty
            // hand on an unlisted block falls through to PASS.
            if (!stack.isEmpty()) {
                return canInteract(player, pos) ? InteractionResult.PASS : InteractionResult.FAIL;
            }

            return InteractionResult.PASS;
        });

            //Item Use:
        UseItemCallback.EVENT.register((player, world, hand) -> {
            if (world.isClientSide()) return InteractionResult.PASS;
            if (player.permissions().hasPermission(net.minecraft.server.permissions.Permissions.COMMANDS_OWNER)) {
                return InteractionResult.PASS;
            }

            // This hook fires for item use without a block target, so the affected position is
            // found by ray casting below.
            ItemStack stack = player.getItemInHand(hand);

            if (stack.getItem() instanceof FireworkRocketItem) return InteractionResult.PASS;

            // Reach is fixed at 5 blocks and fluids are ignored (false). The result is cast to
            // BlockHitResult, and its face neighbour serves as the target, as in the block-use
            // hook.
            BlockHitResult hit = (BlockHitResult) player.pick(5.0D, 0.0F, false);
            BlockPos targetPos = hit.getBlockPos().relative(hit.getDirection());

            // Block oder Eimer setzen: blockiert, wenn Spieler, geklickter Block oder Ziel nicht in eigener SubRegion
            if (stack.getItem() instanceof BlockItem || isBucket(stack)) {
                // Snapshots the block at the target before the use so the deferred task can tell
                // whether something was placed anyway.
                Block targetBlock = world.getBlockState(targetPos).getBlock();
                boolean canModifyPlayer = canModify(player, player.blockPosition());
                boolean canModifyClicked = canModify(player, hit.getBlockPos());
                boolean canModifyTarget = canModify(player, targetPos);

                if (!canModifyPlayer) {
                    // Trotzdem gesetzten Block im nächsten Tick wieder entfernen
                    world.getServer().execute(() -> {
                        if (world.getBlockState(targetPos).getBlock() != targetBlock) {
                            world.destroyBlock(targetPos, true, player, 0);
                        }
                    });
                    return InteractionResult.FAIL;
                }
                // A forbidden clicked block only cancels; no deferred cleanup is queued for this
                // case.
                if (!canModifyClicked) return InteractionResult.FAIL;

                // A forbidden target queues the same deferred removal as a forbidden player
                // position.
                if (!canModifyTarget) {
                    world.getServer().execute(() -> {
                        if (world.getBlockState(targetPos).getBlock() != targetBlock) {
                            world.destroyBlock(targetPos, true, player, 0);
                        }
                    });
                    return InteractionResult.FAIL;
                }

                return InteractionResult.PASS;
            }

            // Wurfgeschosse blockieren, wenn Spieler oder Ziel nicht im Bereich
            if (stack.getItem() instanceof EnderpearlItem ||
                stack.getItem() instanceof SnowballItem ||
                stack.getItem() instanceof EggItem ||
                stack.getItem() instanceof TridentItem) {
                // Throwables check the player position and the face neighbour of the looked-at
                // block, not where the projectile would actually land. Projectiles that still
                // spawn are handled again on entity load.
                boolean canModifyPlayer = canModify(player, player.blockPosition());
                boolean canModifyTarget = canModify(player, targetPos);

                if (!canModifyPlayer) {
                    return InteractionResult.FAIL;
                }

                if (!canModifyTarget) {
                    return InteractionResult.FAIL;
                }

                return InteractionResult.PASS;
            }

            // Feuerzeug: blockieren, wenn Spieler nicht im Bereich oder TNT/Bett/Seelenanker außerhalb des Bereichs
            if (stack.getItem() instanceof FlintAndSteelItem || stack.getItem() instanceof FireChargeItem) {
                // Fire items are refused when the player stands somewhere they may not modify,
                // whatever they aim at.
                if (!canModify(player, player.blockPosition())) {
                    return InteractionResult.FAIL;
                }

                Block block = world.getBlockState(hit.getBlockPos()).getBlock();
                // Only TNT, beds and respawn anchors at the looked-at block are checked further.
                // Lighting any other block falls through to PASS.
                if (block == Blocks.TNT || block instanceof BedBlock || block == Blocks.RESPAWN_ANCHOR) {
                    return canModify(player, hit.getBlockPos())
                            ? InteractionResult.PASS
                            : InteractionResult.FAIL;
                }
            }

            return InteractionResult.PASS;
        });


//Entity Loading:
        ServerEntityEvents.ENTITY_LOAD.register((entity, world) -> {
            // Entity loads are handled only on the server; client-side loads return immediately.
            if (world.isClientSide()) return;

            BlockPos pos = entity.blockPosition();
            // Only entities whose block position is inside some region are affected; everything
            // loaded elsewhere is left alone.
            Region region = RegionManager.getRegionAt(world, pos);
            if (region == null) return;

            // Fireworks are recognised by a substring of the entity type's text form, so any type
            // whose name contains "firework" is exempt.
            if (entity.getType().toString().toLowerCase().contains("firework")) return;

            // A player-owned projectile survives only if its owner may modify both their own
            // position and the spawn position. Projectiles with no owner or a non-player owner are
            // always discarded inside a region.
            if (entity instanceof Projectile projectile) {
                Entity owner = projectile.getOwner();
                if (owner instanceof Player player) {
                    if (player.permissions().hasPermission(net.minecraft.server.permissions.Permissions.COMMANDS_OWNER)) {
                        return;
                    }

                    if (!canModify(player, player.blockPosition()) || !canModify(player, pos)) {
                        projectile.discard();
                    }
                } else {
                    projectile.discard();
                }
                return;
            }

            // Alle anderen gefährlichen Entities entfernen:
            if (entity instanceof PrimedTnt) {
                entity.discard();
            } else if (entity instanceof net.minecraft.world.entity.monster.Creeper) {
                entity.discard();
            } else if (entity instanceof net.minecraft.world.entity.boss.enderdragon.EndCrystal) {
                entity.discard();
            } else if (entity.getType().toString().toLowerCase().contains("wither_skull")) {
                entity.discard();
            } else if (entity.getType().toString().toLowerCase().contains("fireball")) {
                entity.discard();
            }
        });
    }

    /**
     * Returns true outside every region. Inside a region, a covering subregion decides by owner
     * UUID match or owner permission. Without a subregion, only owner permission allows. So a
     * region with no subregions is closed to everyone else.
     */
    private static boolean canModify(Player player, BlockPos pos) {
        ServerLevel serverLevel = (ServerLevel) player.level();
        Region region = RegionManager.getRegionAt(serverLevel, pos);
        if (region == null) return true;

        SubRegion sub = RegionManager.getSubRegionAt(serverLevel, region, pos);
        if (sub != null) {
            return player.getUUID().toString().equals(sub.ownerUuid)
                    || player.permissions().hasPermission(net.minecraft.server.permissions.Permissions.COMMANDS_OWNER);
        }

        return player.permissions().hasPermission(net.minecraft.server.permissions.Permissions.COMMANDS_OWNER);
    }

    /**
     * Applies the same rules as canModify, but is used for opening, pressing and other right-click
     * interactions.
     */
    private static boolean canInteract(Player player, BlockPos pos) {
        ServerLevel serverLevel = (ServerLevel) player.level();
        Region region = RegionManager.getRegionAt(serverLevel, pos);
        if (region == null) return true;

        SubRegion sub = RegionManager.getSubRegionAt(serverLevel, region, pos);
        if (sub != null) {
            return player.getUUID().toString().equals(sub.ownerUuid)
                    || player.permissions().hasPermission(net.minecraft.server.permissions.Permissions.COMMANDS_OWNER);
        }

        return player.permissions().hasPermission(net.minecraft.server.permissions.Permissions.COMMANDS_OWNER);
    }

    /**
     * Besides real BucketItem instances, any item whose text form contains "bucket" counts, so
     * such items are gated like block placement.
     */
    private static boolean isBucket(ItemStack stack) {
        return stack.getItem() instanceof BucketItem || stack.getItem().toString().toLowerCase().contains("bucket");
    }
}
