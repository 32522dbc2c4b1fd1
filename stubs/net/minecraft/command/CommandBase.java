// Stand-in of the game's class: only the members this mod calls.
package net.minecraft.command;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public abstract class CommandBase {

    /** The command's name, typed after the slash. */
    public abstract String func_71517_b();

    /** The usage line shown to the sender. */
    public abstract String func_71518_a(ICommandSender sender);

    /** The permission level needed to run the command. */
    public abstract int func_82362_a();

    /** Runs the command with the words that follow its name. */
    public abstract void func_71515_b(ICommandSender sender, String[] args);

    /** Finds an online player by name. */
    public static EntityPlayerMP func_82359_c(ICommandSender sender, String name) {
        // Takes names only; the game also resolves @p selectors.
        EntityPlayerMP player = MinecraftServer.func_71276_C().func_71203_ab().getPlayerByName(name);
        if (player == null) {
            throw new PlayerNotFoundException(name);
        }
        return player;
    }
}
