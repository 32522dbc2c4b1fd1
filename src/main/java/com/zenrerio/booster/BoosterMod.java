package com.zenrerio.booster;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import net.minecraftforge.common.MinecraftForge;

@Mod(modid = BoosterMod.MODID, name = "ZenreRio Booster", version = BoosterMod.VERSION)
public class BoosterMod {

    public static final String MODID = "zenrerio_booster";
    public static final String VERSION = "1.0.0";

    /** The event buses outlive a server, so their listeners are registered at the first start only. */
    private static boolean listenersRegistered = false;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Load /tpconfig values from the .cfg file before the server starts
        // processing commands, so the config is ready as soon as /tpconfig runs.
        TPConfigManager.load(event.getSuggestedConfigurationFile());
    }

    /**
     * Commands are registered per server start and listeners at the first one, after preInit has
     * already loaded the NPC list they read.
     */
    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandBooster());
        event.registerServerCommand(new CommandTPConfig());
        event.registerServerCommand(new CommandTPDar());
        if (listenersRegistered) {
            return;
        }
        listenersRegistered = true;
        // Subscribe the tick handler so BoosterManager.tick() is called every server
        // tick; this is what makes "/booster <msg> <mult> <segundos>" actually expire
        // on its own instead of needing someone to check manually.
        FMLCommonHandler.instance().bus().register(new BoosterTickHandler());
        // Listen for entity deaths so NPCKillListener can give /tpconfig rewards
        // automatically. LivingDeathEvent is a Forge (not FML) event, so it must be
        // registered on MinecraftForge.EVENT_BUS, not FMLCommonHandler.bus().
        MinecraftForge.EVENT_BUS.register(new NPCKillListener());
    }
}
