// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.*;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public PlayerList getPlayerList() { return playerList; }
    public void execute(Runnable task) { tasks.add(task); }

    /** The next tick: runs the queued tasks. */
    public void runAllTasks() { while (!tasks.isEmpty()) tasks.poll().run(); }
}
