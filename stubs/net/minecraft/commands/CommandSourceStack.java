// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.Permissions;

public record CommandSourceStack(ServerLevel level, Permissions permissions, Consumer<String> output) {
    public ServerLevel getLevel() { return level; }
    public MinecraftServer getServer() { return level.getServer(); }
    /**
     * This stub ignores broadcastToOps, which Minecraft uses to also notify operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) { output.accept(message.get().getString()); }
    public void sendFailure(Component message) { output.accept(message.getString()); }
}
