/*
 * Registers two moderator-only command trees, region and subregion, each with create and remove
 * branches, through Fabric's command registration callback. The trees are added each time the
 * server builds its dispatcher. Every executor reads its Brigadier arguments by the names declared
 * in its branch and passes them, with the command source's level, to RegionManager. It then
 * reports back in chat. Only subregion creation looks anything up first: it resolves a player name
 * to an online player and stores that player's UUID as the owner.
 */
package uorb.regionmod;

import static net.minecraft.commands.Commands.argument;
import static net.minecraft.commands.Commands.literal;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandRegistry {
    /**
     * Only subscribes to the registration event, so the command literals exist only once the
     * callback has fired. It must be called before the server registers commands, or the region
     * commands never appear.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
            {dispatcher.register(
                    literal("region")
                            .requires(source -> source.permissions().hasPermission(net.minecraft.server.permissions.Permissions.COMMANDS_MODERATOR))
                            .then(literal("create")
                            .then(argument("name", StringArgumentType.word())
                            .then(argument("pos1", BlockPosArgument.blockPos())
                            .then(argument("pos2", BlockPosArgument.blockPos())
                                    .executes(ctx -> {
                                        // The strings passed to the getters must match the
                                        // argument names declared in this branch exactly,
                                        // otherwise Brigadier throws when the command runs.
                                        CommandSourceStack src = ctx.getSource();
                                        BlockPos p1 = BlockPosArgument.getBlockPos(ctx, "pos1");
                                        BlockPos p2 = BlockPosArgument.getBlockPos(ctx, "pos2");
                                        String name = StringArgumentType.getString(ctx, "name");

                                        // The level comes from the command source, so the region
                                        // is created in the dimension the executing source is in,
                                        // not one chosen by argument.
                                        RegionManager.addRegion(src.getLevel(), name, p1, p2);
                                        // The success message is built lazily and sent no matter
                                        // what addRegion did. The false flag keeps it from being
                                        // broadcast to other operators.
                                        src.sendSuccess(() -> Component.literal("Region \"" + name + "\" erstellt."), false);
                                        // Returning 1 reports one successful execution to
                                        // Brigadier.
                                        return 1;
                                    })))))
                            .then(literal("remove")
                                    .then(argument("name", StringArgumentType.word())
                                            .executes(ctx -> {
                                                CommandSourceStack src = ctx.getSource();
                                                String name = StringArgumentType.getString(ctx, "name");

                                                // No existence check happens here, so removing an
                                                // unknown name still prints the deletion message.
                                                RegionManager.removeRegion(src.getLevel(), name);
                                                src.sendSuccess(() -> Component.literal("Region \"" + name + "\" gel\u00f6scht."), false);
                                                return 1;
                                            })))
            );

                // Registered in the same callback as the region tree and guarded by the same
                // moderator permission.
                dispatcher.register(
                        literal("subregion")
                                .requires(source -> source.permissions().hasPermission(net.minecraft.server.permissions.Permissions.COMMANDS_MODERATOR))
                                .then(literal("create")
                                        .then(argument("region", StringArgumentType.word())
                                                .then(argument("name", StringArgumentType.word())
                                                        .then(argument("player", StringArgumentType.word()) // Spielername statt UUID
                                                                .then(argument("pos1", BlockPosArgument.blockPos())
                                                                        .then(argument("pos2", BlockPosArgument.blockPos())
                                                                                .executes(ctx -> {
                                                                                    // The argument order in the tree is region, name,
                                                                                    // player, pos1, pos2. For example, "/subregion
                                                                                    // create spawn shop Alex 0 64 0 10 70 10" puts
                                                                                    // subregion shop inside region spawn, owned by Alex.
                                                                                    CommandSourceStack src = ctx.getSource();

                                                                                    // Argumente lesen
                                                                                    String regionName = StringArgumentType.getString(ctx, "region");
                                                                                    String subName = StringArgumentType.getString(ctx, "name");
                                                                                    String playerName = StringArgumentType.getString(ctx, "player");
                                                                                    // The lookup searches only the online player list,
                                                                                    // so an offline or misspelled name ends here with
                                                                                    // result 0 and nothing is stored.
                                                                                    ServerPlayer player = src.getServer().getPlayerList().getPlayerByName(playerName);
                                                                                    if (player == null) {

                                                                                        src.sendFailure(Component.literal("Spieler \"" + playerName + "\" nicht gefunden."));
                                                                                        return 0;
                                                                                    }

                                                                                    // The owner is stored as the UUID string form, which
                                                                                    // EventHandler compares with the player's UUID
                                                                                    // string when checking access.
                                                                                    String ownerUuid = player.getUUID().toString();

                                                                                    // The positions are read straight from the context
                                                                                    // and passed in the order name, pos1, pos2, owner.
                                                                                    SubRegion sub = new SubRegion(
                                                                                            subName,
                                                                                            BlockPosArgument.getBlockPos(ctx, "pos1"),
                                                                                            BlockPosArgument.getBlockPos(ctx, "pos2"),
                                                                                            ownerUuid
                                                                                    );

                                                                                    // The parent region is addressed only by name;
                                                                                    // whether it exists is left to RegionManager, and
                                                                                    // the success message follows regardless.
                                                                                    RegionManager.addSubRegion(src.getLevel(), regionName, sub);
                                                                                    src.sendSuccess(() -> Component.literal(
                                                                                            "SubRegion \"" + subName + "\" in Region \"" + regionName + "\" f\u00fcr " + playerName + " erstellt."
                                                                                    ), false);

                                                                                    return 1;
                                                                                })))))))
                                .then(literal("remove")
                                        .then(argument("region", StringArgumentType.word())
                                                .then(argument("name", StringArgumentType.word())
                                                        .executes(ctx -> {
                                                            CommandSourceStack src = ctx.getSource();
                                                            String regionName = StringArgumentType.getString(ctx, "region");
                                                            String subName = StringArgumentType.getString(ctx, "name");

                                                            // Both the parent region name and the subregion name
                                                            // are needed, so equal subregion names in different
                                                            // regions stay separate commands.
                                                            RegionManager.removeSubRegion(src.getLevel(), regionName, subName);
                                                            src.sendSuccess(() -> Component.literal(
                                                                    "SubRegion \"" + subName + "\" aus Region \"" + regionName + "\" gel\u00f6scht."
                                                            ), false);

                                                            // Returns 1 even when nothing matched, because the
                                                            // manager call's outcome is not inspected.
                                                            return 1;
                                                        })))));});
    }
}
