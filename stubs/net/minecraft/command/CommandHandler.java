// Stand-in of the game's class: holds the registered commands and runs command lines.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandHandler {

    private final Map<String, CommandBase> commands = new HashMap<>();

    public void register(CommandBase command) {
        commands.put(command.func_71517_b(), command);
    }

    /** Runs a line such as "name arg arg" through the command of that name. */
    public void func_71556_a(ICommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        CommandBase command = commands.get(words[0]);
        if (command == null) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Unknown command: " + words[0]));
            return;
        }
        // Permission levels go unchecked here; the game refuses senders below them.
        try {
            command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        } catch (PlayerNotFoundException e) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Player not found: " + e.getMessage()));
        }
    }
}
