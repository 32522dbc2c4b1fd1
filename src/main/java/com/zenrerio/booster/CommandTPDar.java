package com.zenrerio.booster;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.PlayerNotFoundException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Manual reward: gives the player the configured TP for an NPC, scaled by any active booster.
 */
public class CommandTPDar extends CommandBase {

    @Override
    public String func_71517_b() {
        return "tpdar";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/tpdar <jugador> <npc>";
    }

    // OP level 2 (the equivalent of permission level 2 / "OP" in vanilla servers)
    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // /tpdar <jugador> <npc> — da los TP configurados para el NPC al jugador,
        // usando el multiplicador activo de /booster si hay uno
        if (args.length != 2) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Uso: " + func_71518_a(sender)));
            return;
        }

        String playerName = args[0];
        String npcName = args[1];

        EntityPlayerMP player;
        try {
            // Only resolves players currently online; an offline name raises
            // PlayerNotFoundException and nothing is given.
            player = func_82359_c(sender, playerName);
        } catch (PlayerNotFoundException e) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "No se encontró al jugador " + playerName + " conectado."));
            return;
        }

        // The sender receives the confirmation, not the player who gets the TP.
        boolean given = TPGiver.giveTP(npcName, player, sender);
        if (!given) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + npcName + " no está en la lista de /tpconfig, no se entrega TP."));
        }
    }
}
