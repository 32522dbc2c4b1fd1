// Stand-in of the game's class: only the members this mod calls.
package net.minecraft.command;

import net.minecraft.util.ChatComponentText;

public interface ICommandSender {

    /** Sends a chat message to this sender. */
    void func_145747_a(ChatComponentText message);
}
