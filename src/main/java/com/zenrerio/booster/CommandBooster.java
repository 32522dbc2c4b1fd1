package com.zenrerio.booster;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Handles three forms: status, stop, and starting a booster with message, multiplier and seconds.
 */
public class CommandBooster extends CommandBase {

    @Override
    public String func_71517_b() {
        return "booster";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/booster <mensaje> <multiplicador> <segundos>  |  /booster status  |  /booster stop";
    }

    // OP level 2 (the equivalent of permission level 2 / "OP" in vanilla servers)
    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // /booster status — shows the active booster
        if (args.length == 1 && args[0].equalsIgnoreCase("status")) {
            sender.func_145747_a(new ChatComponentText(BoosterManager.getStatusString()));
            return;
        }

        // /booster stop — manually stops the active booster and broadcasts it.
        // This calls BoosterManager.stop(), it does not recalculate any TP or multiplier.
        if (args.length == 1 && args[0].equalsIgnoreCase("stop")) {
            boolean stopped = BoosterManager.stop(MinecraftServer.func_71276_C());
            if (!stopped) {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "No hay ningún booster activo para detener."));
            }
            return;
        }

        // Expected: /booster <mensaje> <multiplicador> <segundos>
        if (args.length != 3) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Uso: " + func_71518_a(sender)));
            return;
        }

        // The message is a single argument, so a multi-word message would push the count past
        // three and be rejected.
        String message = args[0];
        double multiplier;
        int seconds;

        try {
            multiplier = Double.parseDouble(args[1]);
            seconds = Integer.parseInt(args[2]);
        } catch (NumberFormatException e) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "El multiplicador y los segundos tienen que ser números."));
            return;
        }

        // Rejects zero or negative values; a non-positive multiplier would shrink or negate
        // rewards and a non-positive duration would expire at once.
        if (multiplier <= 0 || seconds <= 0) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "El multiplicador y los segundos tienen que ser mayores a 0."));
            return;
        }

        // Replaces any already-active booster.
        BoosterManager.start(MinecraftServer.func_71276_C(), message, multiplier, seconds);
    }
}
