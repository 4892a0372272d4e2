// Stand-in for Minecraft's Permissions (a permission level).
package net.minecraft.server.permissions;

public record Permissions(int level) {
    public static final Permissions COMMANDS_MODERATOR = new Permissions(1);
    public static final Permissions COMMANDS_OWNER = new Permissions(4);

    public boolean hasPermission(Permissions permission) { return level >= permission.level; }
}
