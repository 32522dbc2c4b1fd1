package com.zenrerio.booster;

import java.util.Locale;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Shared reward path for kills and /tpdar; TP is granted by running the jrmctp command as the
 * server.
 */
public class TPGiver {

    private TPGiver() {
        // Static methods only; prevent instantiation.
    }

    /**
     * Awards TP to the player for an NPC specified in the /tpconfig list.
     * It multiplies the base amount defined in the configuration by the multiplier
     * of the active booster and rewards the player with the resulting total amount.
     * If the NPC is not present in the configuration list,
     * it does nothing (without reward or errors).
     *
     * @param npcName the name of the NPC
     * @param player the player who receives the TP
     * @param feedbackTo where to send the confirmation message to (may be null)
     * @return true if the NPC is in the list and the TP was given;
     * false if it does not apply or there is no action
     */
    public static boolean giveTP(String npcName, EntityPlayerMP player, ICommandSender feedbackTo) {
        // Un NPC que no está en la lista de /tpconfig no entrega TP.
        if (!TPConfigManager.isTracked(npcName)) {
            return false;
        }

        int baseAmount = TPConfigManager.getBaseAmount(npcName);
        double multiplier = BoosterManager.getMultiplier();
        // Rounded to the nearest integer: base 15 at x2.5 gives 37.5, which becomes 38.
        int finalAmount = (int) Math.round(baseAmount * multiplier);

        // El TP se entrega ejecutando el comando jrmctp desde el servidor.
        MinecraftServer server = MinecraftServer.func_71276_C();
        String jrmctpCommand = "jrmctp " + finalAmount + " " + player.func_70005_c_();
        // Runs with the server as sender, so it does not depend on the player's or caller's
        // permissions.
        server.func_71187_D().func_71556_a(server, jrmctpCommand);

        if (feedbackTo != null) {
            // Locale.US keeps the decimal point as "." and one decimal shows 2.5 as "2.5" and 2.25
            // as "2.3"; the amount itself uses the full multiplier.
            String multiplierText = String.format(Locale.US, "%.1f", multiplier);
            feedbackTo.func_145747_a(new ChatComponentText(
                    EnumChatFormatting.GREEN + "+" + finalAmount + " TP " + EnumChatFormatting.GRAY + "(x" + multiplierText + ")"
            ));
        }

        return true;
    }
}
