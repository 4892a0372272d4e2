// Stand-in for the Fabric dedicated server: loads the mod and takes console lines (see README).
package net.minecraft.server;

import com.google.gson.*;
import com.mojang.brigadier.CommandDispatcher;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Scanner;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.BlockHitResult;

import static net.minecraft.world.InteractionHand.MAIN_HAND;

public class Main {
    public static final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public static MinecraftServer server;
    public static ServerLevel level;

    public static void main(String[] args) throws Exception {
        load();
        open(Path.of(args.length > 0 ? args[0] : "world"));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop"); ) System.out.println(run(line));
        level.getDataStorage().saveAndJoin();
        System.out.println("saved, stopped");
    }

    /** Creates the mod's main entrypoints from fabric.mod.json and registers the commands. */
    public static void load() throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject();
        for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, Commands.CommandSelection.DEDICATED);
    }

    public static void open(Path world) {
        server = new MinecraftServer();
        level = new ServerLevel(server, world);
    }

    /** Answers one console line; the tasks it queues run after it, as on the next tick. */
    public static String run(String line) {
        try {
            return run(line, line.split(" +"));
        } catch (Exception e) {
            return "error: " + e.getMessage();
        } finally {
            server.runAllTasks();
        }
    }

    private static String run(String line, String[] w) throws ReflectiveOperationException {
        int slash = line.indexOf('/');
        // Unlike the dedicated console, which runs every line as a command, only lines with a
        // slash run one here; text before the slash names the player whose permissions apply.
        if (slash >= 0) {
            String[] message = {""};
            Permissions permissions = slash == 0 ? Permissions.COMMANDS_OWNER : player(w[0]).permissions();
            // Each message overwrites message[0], so only a command's last message is returned,
            // while the real console shows all of them.
            dispatcher.execute(line.substring(slash + 1), new CommandSourceStack(level, permissions, m -> message[0] = m));
            return message[0];
        }
        if (w[0].equals("join")) {
            server.getPlayerList().getPlayers().add(new ServerPlayer(level, w[1], new Permissions(Integer.parseInt(w[2]))));
        } else if (w[0].equals("set")) {
            level.setBlockAndUpdate(pos(w, 1), block(w[4]).defaultBlockState());
        } else if (w[0].equals("spawn")) {
            EntityType type = new EntityType("entity.minecraft." + w[1]);
            Entity entity = switch (w[1]) {
                case "tnt" -> new PrimedTnt(type, level);
                case "creeper" -> new Creeper(type, level);
                case "end_crystal" -> new EndCrystal(type, level);
                case "arrow", "fireball", "wither_skull", "firework_rocket" -> new Projectile(type, level);
                default -> new Entity(type, level);
            };
            entity.setPos(pos(w, 2));
            if (w.length > 5) ((Projectile) entity).setOwner(player(w[5]));
            // Only the load event fires and the entity never joins the level, so a listener's
            // discard just sets the flag read below.
            ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, level);
            return "spawn " + w[1] + (entity.isRemoved() ? " discarded" : " kept");
        } else {
            ServerPlayer player = player(w[0]);
            if (!w[1].equals("hold")) return act(player, w[1], new BlockHitResult(pos(w, 2), Direction.valueOf(w.length > 5 ? w[5].toUpperCase() : "UP")));
            player.setItemInHand(MAIN_HAND, w[2].equals("nothing") ? ItemStack.EMPTY : new ItemStack(item(w[2])));
        }
        return "ok";
    }

    private static String act(ServerPlayer player, String action, BlockHitResult hit) {
        BlockPos pos = hit.getBlockPos();
        switch (action) {
            case "at":
                player.setPos(pos);
                return "ok";
            case "break":
                boolean allowed = PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, level.getBlockState(pos), null);
                // Only BEFORE fires here; Fabric also fires AFTER when the block breaks and
                // CANCELED when it is denied.
                if (allowed) level.destroyBlock(pos, true, player, 512);
                return "break " + (allowed ? "allowed" : "denied");
            case "attack":
                return "attack " + AttackBlockCallback.EVENT.invoker().interact(player, level, MAIN_HAND, pos, hit.getDirection());
            case "use":
                InteractionResult result = UseBlockCallback.EVENT.invoker().interact(player, level, MAIN_HAND, hit);
                // On PASS only a held BlockItem acts, placing its block against the hit face
                // without the game's placement checks; other items do nothing here.
                if (result == InteractionResult.PASS && player.getItemInHand(MAIN_HAND).getItem() instanceof BlockItem item) {
                    level.setBlockAndUpdate(pos.relative(hit.getDirection()), item.getBlock().defaultBlockState());
                }
                return "use " + result;
            case "useitem":
                player.lookAt(hit);
                return "useitem " + UseItemCallback.EVENT.invoker().interact(player, level, MAIN_HAND);
        }
        throw new IllegalArgumentException("unknown line");
    }

    private static ServerPlayer player(String name) {
        ServerPlayer player = server.getPlayerList().getPlayerByName(name);
        if (player == null) throw new IllegalArgumentException("unknown player " + name);
        return player;
    }

    private static BlockPos pos(String[] w, int at) {
        return new BlockPos(Integer.parseInt(w[at]), Integer.parseInt(w[at + 1]), Integer.parseInt(w[at + 2]));
    }

    private static Block block(String name) throws ReflectiveOperationException {
        return (Block) Blocks.class.getField(name.toUpperCase()).get(null);
    }

    private static Item item(String name) throws ReflectiveOperationException {
        String id = "minecraft:" + name;
        return switch (name) {
            case "water_bucket" -> new BucketItem(id);
            case "ender_pearl" -> new EnderpearlItem(id);
            case "snowball" -> new SnowballItem(id);
            case "egg" -> new EggItem(id);
            case "trident" -> new TridentItem(id);
            case "flint_and_steel" -> new FlintAndSteelItem(id);
            case "fire_charge" -> new FireChargeItem(id);
            case "firework_rocket" -> new FireworkRocketItem(id);
            default -> new BlockItem(id, block(name));
        };
    }
}
