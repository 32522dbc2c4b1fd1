// Stand-in of the game's class: the online players.
package net.minecraft.server.management;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

public class ServerConfigurationManager {

    private final List<EntityPlayerMP> players;

    public ServerConfigurationManager(EntityPlayerMP... players) {
        // This list is fixed at start; the game's list changes as players join and leave.
        this.players = Arrays.asList(players);
    }

    /** The online player of that name, or null. */
    public EntityPlayerMP getPlayerByName(String name) {
        for (EntityPlayerMP player : players) {
            if (player.func_70005_c_().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** Sends a chat message to every online player and to the console. */
    public void func_148539_a(ChatComponentText message) {
        for (EntityPlayerMP player : players) {
            player.func_145747_a(message);
        }
        MinecraftServer.func_71276_C().func_145747_a(message);
    }
}
