/*
 * Handles the tpconfig operator command, which adds, updates, removes and lists the per-NPC TP
 * amounts kept by TPConfigManager. The execute method picks a branch from the argument count and
 * first word: a single "list" prints every entry, two arguments starting with "remove" delete one,
 * and any other pair is read as a name and a positive whole amount. The remove check runs first,
 * so "/tpconfig remove 5" deletes an entry named 5 rather than adding one named remove.
 */
package com.zenrerio.booster;

import java.util.Map;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandTPConfig extends CommandBase {

    @Override
    public String func_71517_b() {
        return "tpconfig";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/tpconfig <npc> <cantidad>  |  /tpconfig list  |  /tpconfig remove <npc>";
    }

    // OP level 2 (the equivalent of permission level 2 / "OP" in vanilla servers)
    @Override
    public int func_82362_a() {
        return 2;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // /tpconfig list — sirve para revisar lo que ya se agrego sin entrar al .cfg a mano.
        if (args.length == 1 && args[0].equalsIgnoreCase("list")) {
            listNpcs(sender);
            return;
        }

        // /tpconfig remove <npc> — saca al NPC de la lista
        if (args.length == 2 && args[0].equalsIgnoreCase("remove")) {
            String npc = args[1];
            // TPConfigManager lowercases the name, so removal ignores case, and it writes the .cfg
            // only when an entry was actually removed.
            boolean removed = TPConfigManager.remove(npc);
            if (removed) {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + "Se sacó a " + npc + " de la lista de /tpconfig."));
            } else {
                sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + npc + " no estaba en la lista."));
            }
            return;
        }

        // Uso principal: /tpconfig <npc> <cantidad> — "nombre del npc y cantidad de TP"
        if (args.length != 2) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Uso: " + func_71518_a(sender)));
            return;
        }

        String npc = args[0];
        int amount;

        try {
            // Decimals such as "2.5" and values beyond the int range both throw here and land in
            // the catch.
            amount = Integer.parseInt(args[1]);
        } catch (NumberFormatException e) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "La cantidad tiene que ser un número entero."));
            return;
        }

        if (amount <= 0) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "La cantidad tiene que ser mayor a 0."));
            return;
        }

        // Agrega o actualiza el NPC y persiste al instante en el .cfg
        boolean existed = TPConfigManager.isTracked(npc);
        // isTracked is read before addOrUpdate so the reply can tell an update from a new entry;
        // swapping the two calls would always report an update.
        TPConfigManager.addOrUpdate(npc, amount);

        String verb = existed ? "actualizó" : "agregó";
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GREEN + "Se " + verb + " a " + npc + " con " + amount + " TP en la lista."));
    }

    private void listNpcs(ICommandSender sender) {
        // The map is a copy in insertion order, so updating an amount keeps its place and names
        // print lowercased.
        Map<String, Integer> all = TPConfigManager.getAll();
        if (all.isEmpty()) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GRAY + "La lista de /tpconfig está vacía."));
            return;
        }
        sender.func_145747_a(new ChatComponentText(EnumChatFormatting.GOLD + "NPCs en /tpconfig:"));
        for (Map.Entry<String, Integer> entry : all.entrySet()) {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.YELLOW + " - " + entry.getKey() + ": " + entry.getValue() + " TP"));
        }
    }
}
