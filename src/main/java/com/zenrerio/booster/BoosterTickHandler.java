package com.zenrerio.booster;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import net.minecraft.server.MinecraftServer;

/**
 * Checks the booster's expiry on every server tick, so a booster ends by itself.
 */
public class BoosterTickHandler {

    /**
     * Forge posts this at both the start and the end of each tick.
     */
    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        BoosterManager.tick(MinecraftServer.func_71276_C());
    }
}
