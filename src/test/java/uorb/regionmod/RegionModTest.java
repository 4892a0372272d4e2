package uorb.regionmod;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;

class RegionModTest {
    static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    static {
        new RegionMod().onInitialize();
        CommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, null, Commands.CommandSelection.DEDICATED);
    }

    @TempDir Path world;
    final MinecraftServer server = new MinecraftServer();
    final List<String> messages = new ArrayList<>();
    ServerLevel level;
    ServerPlayer owner, outsider, admin;

    @BeforeEach
    void setUp() {
        level = new ServerLevel(server, world);
        owner = join("Alice", 0);
        outsider = join("Bob", 0);
        admin = join("Admin", 4);
        run(1, "region create spawn 20 20 20 0 0 0");
        run(1, "subregion create spawn plot Alice 0 0 0 5 5 5");
        owner.setPos(new BlockPos(1, 1, 1));
        outsider.setPos(new BlockPos(10, 1, 10));
    }

    ServerPlayer join(String name, int permission) {
        ServerPlayer player = new ServerPlayer(level, name, new Permissions(permission));
        server.getPlayerList().getPlayers().add(player);
        return player;
    }

    int run(int permission, String command) {
        return DISPATCHER.execute(command, new CommandSourceStack(level, new Permissions(permission), messages::add));
    }

    boolean breaks(ServerPlayer player, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        return PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, level.getBlockState(pos), null);
    }

    InteractionResult use(ServerPlayer player, Item item, Block block, int x, int y, int z) {
        player.setItemInHand(MAIN_HAND, item == null ? ItemStack.EMPTY : new ItemStack(item));
        level.setBlockAndUpdate(new BlockPos(x, y, z), block.defaultBlockState());
        return UseBlockCallback.EVENT.invoker().interact(player, level, MAIN_HAND, new BlockHitResult(new BlockPos(x, y, z), Direction.UP));
    }

    InteractionResult useItem(ServerPlayer player, Item item, int x, int y, int z) {
        player.setItemInHand(MAIN_HAND, new ItemStack(item));
        player.lookAt(new BlockHitResult(new BlockPos(x, y, z), Direction.UP));
        return UseItemCallback.EVENT.invoker().interact(player, level, MAIN_HAND);
    }

    boolean kept(Entity entity, Entity shooter, int x, int y, int z) {
        entity.setPos(new BlockPos(x, y, z));
        if (shooter != null) ((Projectile) entity).setOwner(shooter);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, level);
        return !entity.isRemoved();
    }

    @Test
    void commandsCreateAndRemoveRegionsAndPlots() {
        Region region = RegionState.get(level).regions.get("spawn");
        assertEquals(owner.getUUID().toString(), region.subRegions.get("plot").ownerUuid);
        assertEquals(0, run(1, "subregion create spawn other Carl 6 0 0 9 5 5"));
        assertEquals("Spieler \"Carl\" nicht gefunden.", messages.get(messages.size() - 1));
        assertFalse(region.subRegions.containsKey("other"));
        run(1, "subregion remove spawn plot");
        assertTrue(region.subRegions.isEmpty());
        run(1, "region remove spawn");
        assertTrue(RegionState.get(level).regions.isEmpty());
        assertThrows(IllegalArgumentException.class, () -> run(0, "region create x 0 0 0 1 1 1"));
    }

    @Test
    void breakingNeedsTheOwnPlotOrOwnerLevel() {
        assertFalse(breaks(outsider, 10, 1, 11));
        assertTrue(breaks(owner, 2, 1, 2));
        assertTrue(breaks(admin, 2, 1, 2));
        owner.setPos(new BlockPos(10, 1, 10));
        assertFalse(breaks(owner, 2, 1, 2));
        outsider.setPos(new BlockPos(30, 1, 30));
        assertTrue(breaks(outsider, 30, 1, 31));
    }

    @Test
    void attackingFailsOutsideTheOwnPlot() {
        BlockPos pos = new BlockPos(2, 1, 2);
        assertEquals(FAIL, AttackBlockCallback.EVENT.invoker().interact(outsider, level, MAIN_HAND, pos, Direction.UP));
        assertEquals(PASS, AttackBlockCallback.EVENT.invoker().interact(owner, level, MAIN_HAND, pos, Direction.UP));
    }

    @Test
    void usingBlocksIsGuarded() {
        outsider.setPos(new BlockPos(30, 1, 30));
        assertEquals(FAIL, use(outsider, new BlockItem("minecraft:stone", Blocks.STONE), Blocks.STONE, 2, 1, 2));
        assertEquals(FAIL, use(outsider, new BucketItem("minecraft:water_bucket"), Blocks.STONE, 2, 1, 2));
        assertEquals(FAIL, use(outsider, null, Blocks.CHEST, 10, 1, 11));
        assertEquals(PASS, use(owner, null, Blocks.CHEST, 3, 1, 3));
        assertEquals(PASS, use(outsider, null, Blocks.STONE, 10, 1, 12));
    }

    @Test
    void usingItemsIsGuarded() {
        assertEquals(FAIL, useItem(outsider, new EnderpearlItem("minecraft:ender_pearl"), 30, 1, 30));
        level.setBlockAndUpdate(new BlockPos(10, 2, 11), Blocks.STONE.defaultBlockState());
        assertEquals(FAIL, useItem(outsider, new BlockItem("minecraft:stone", Blocks.STONE), 10, 1, 11));
        server.runAllTasks();
        assertEquals(Blocks.AIR, level.getBlockState(new BlockPos(10, 2, 11)).getBlock());
        level.setBlockAndUpdate(new BlockPos(4, 1, 4), Blocks.TNT.defaultBlockState());
        assertEquals(FAIL, useItem(outsider, new FlintAndSteelItem("minecraft:flint_and_steel"), 4, 1, 4));
        assertEquals(PASS, useItem(owner, new FlintAndSteelItem("minecraft:flint_and_steel"), 4, 1, 4));
    }

    @Test
    void dangerousEntitiesAreDiscardedInRegions() {
        EntityType arrow = new EntityType("entity.minecraft.arrow");
        assertFalse(kept(new PrimedTnt(new EntityType("entity.minecraft.tnt"), level), null, 10, 1, 10));
        assertTrue(kept(new PrimedTnt(new EntityType("entity.minecraft.tnt"), level), null, 30, 1, 30));
        assertFalse(kept(new Projectile(arrow, level), outsider, 2, 2, 2));
        assertTrue(kept(new Projectile(arrow, level), owner, 2, 2, 2));
        assertFalse(kept(new Projectile(arrow, level), null, 2, 2, 2));
        assertTrue(kept(new Projectile(new EntityType("entity.minecraft.firework_rocket"), level), null, 2, 2, 2));
    }

    @Test
    void regionsAreSavedWithTheWorld() {
        level.getDataStorage().saveAndJoin();
        level = new ServerLevel(server, world);
        Region region = RegionState.get(level).regions.get("spawn");
        assertEquals(new BlockPos(20, 20, 20), region.pos1);
        assertEquals(owner.getUUID().toString(), region.subRegions.get("plot").ownerUuid);
        run(1, "subregion create spawn other Bob 6 0 0 9 5 5");
        assertTrue(region.subRegions.containsKey("other"));
        run(1, "region remove spawn");
        level.getDataStorage().saveAndJoin();
        level = new ServerLevel(server, world);
        assertTrue(RegionState.get(level).regions.isEmpty());
    }
}
