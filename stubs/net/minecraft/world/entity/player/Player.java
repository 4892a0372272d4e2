// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Player extends Entity {
    private final String name;
    private final Permissions permissions;
    private ItemStack itemInHand = ItemStack.EMPTY;
    private HitResult lookingAt;

    public Player(Level level, String name, Permissions permissions) {
        super(new EntityType("entity.minecraft.player"), level);
        this.name = name;
        this.permissions = permissions;
        // as on an offline-mode server
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getScoreboardName() { return name; }
    public Permissions permissions() { return permissions; }
    /**
     * The hand is ignored: both hands share one stack.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return itemInHand; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { itemInHand = stack; }
    public void lookAt(HitResult hit) { lookingAt = hit; }
    /**
     * Returns the lookAt hit, or null, ignoring its arguments; Minecraft ray-traces instead.
     */
    public HitResult pick(double range, float partialTick, boolean includeFluids) { return lookingAt; }
}
