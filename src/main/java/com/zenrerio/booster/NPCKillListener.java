package com.zenrerio.booster;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * Rewards a player when a non-player entity they killed has a name present in the /tpconfig list.
 */
public class NPCKillListener {

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        // Player deaths never give TP
        if (event.entity instanceof EntityPlayer) {
            return;
        }

        DamageSource source = event.source;
        if (source == null) {
            return;
        }

        // Uses the entity ultimately responsible for the damage, so indirect kills credited to a
        // player also count.
        Entity killerEntity = source.func_76346_g();
        if (!(killerEntity instanceof EntityPlayerMP)) {
            // Killer wasn't a player (e.g. killed by lava, fall, another NPC)
            return;
        }

        EntityPlayerMP killer = (EntityPlayerMP) killerEntity;
        String npcName = event.entity.func_70005_c_();

        // Only rewards if npcName is in the /tpconfig list (the guard inside TPGiver
        // already handles that, so entities like random mobs simply do nothing).
        TPGiver.giveTP(npcName, killer, killer);
    }
}
