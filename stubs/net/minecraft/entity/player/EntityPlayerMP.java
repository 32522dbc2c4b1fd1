// Stand-in of the game's class: an online player, whose messages are printed with its name.
package net.minecraft.entity.player;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;

public class EntityPlayerMP extends EntityPlayer implements ICommandSender {

    public EntityPlayerMP(String name) {
        super(name);
    }

    @Override
    public void func_145747_a(ChatComponentText message) {
        System.out.println("[" + func_70005_c_() + "] " + message);
    }
}
