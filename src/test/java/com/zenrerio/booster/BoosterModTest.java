/*
 * Drives the mod through the stub server as the game would: one server with two recording players
 * is built once, and the tests type command lines through its handler as an operator, then check
 * what the operator, the players and a recording jrmctp command received. Ticks and deaths are
 * posted straight on the two buses. All state is static and shared across tests, and reset stops
 * any booster and empties the recorders before each one.
 */
package com.zenrerio.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

/**
 * Runs the mod as the game joins it: preInit with a config file, serverStarting on a server with
 * two online players, commands through the server's command handler, ticks and deaths on the buses.
 */
public class BoosterModTest {

    /**
     * One folder for the whole class, so every test shares the same config file.
     */
    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    private static final List<String> OP = new ArrayList<>();
    /**
     * Each line the recording jrmctp command received, such as "15 Steve".
     */
    private static final List<String> TP = new ArrayList<>();
    private static Player steve;
    private static Player alex;
    private static MinecraftServer server;
    private static File configFile;

    /** An online player that keeps the messages it is sent. */
    private static class Player extends EntityPlayerMP {
        /**
         * Raw text with its § colour codes, which the assertions match.
         */
        final List<String> messages = new ArrayList<>();

        Player(String name) {
            super(name);
        }

        @Override
        public void func_145747_a(ChatComponentText message) {
            messages.add(message.toString());
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        steve = new Player("Steve");
        alex = new Player("Alex");
        // This becomes the server that MinecraftServer.func_71276_C returns, which the tick
        // handler hands to BoosterManager.
        server = new MinecraftServer(steve, alex);
        configFile = new File(FOLDER.getRoot(), "config/zenrerio_booster.cfg");
        BoosterMod mod = new BoosterMod();
        // preInit must come first with the config file; serverStarting then registers the mod's
        // commands on this server.
        mod.preInit(new FMLPreInitializationEvent(configFile));
        mod.serverStarting(new FMLServerStartingEvent(server));
        // Records what the other mod's jrmctp command is given.
        new FMLServerStartingEvent(server).registerServerCommand(new CommandBase() {
            public String func_71517_b() {
                return "jrmctp";
            }

            public String func_71518_a(ICommandSender sender) {
                return "/jrmctp <amount> <player>";
            }

            public int func_82362_a() {
                return 4;
            }

            public void func_71515_b(ICommandSender sender, String[] args) {
                // Joins the words back with spaces, so "/jrmctp 15 Steve" is recorded as "15
                // Steve".
                TP.add(String.join(" ", args));
            }
        });
    }

    @Before
    public void reset() {
        // Stop runs before the clears because stopping a running booster broadcasts to both
        // players, which would leave that message first in their lists.
        BoosterManager.stop(server);
        OP.clear();
        TP.clear();
        steve.messages.clear();
        alex.messages.clear();
    }

    /** Runs a line as an operator and returns the last thing the operator was told. */
    private static String run(String line) {
        // OP keeps every earlier reply since reset, so a line that answers nothing returns an
        // older reply.
        server.func_71187_D().func_71556_a(message -> OP.add(message.toString()), line);
        return OP.isEmpty() ? "" : OP.get(OP.size() - 1);
    }

    private static void assertHas(String text, String part) {
        assertTrue(text + " should hold " + part, text.contains(part));
    }

    @Test
    public void boosterStartBroadcastsToEveryPlayerAndStatusShowsIt() {
        assertHas(run("booster status"), "No hay ningún booster activo.");
        run("booster Fin 2.5 60");
        assertHas(steve.messages.get(0), "Fin§6 (x2.5 durante 60s)");
        assertEquals(steve.messages, alex.messages);
        // Only the fixed start is checked, because the remaining seconds change.
        assertHas(run("booster status"), "Activo: §eFin§6 | Multiplicador: x2.5 | Tiempo restante: ");
    }

    @Test
    public void boosterStopEndsItOnceAndSaysWhenNoneRuns() {
        run("booster Fin 2 60");
        run("booster stop");
        // Index 0 is the start broadcast; the second stop only answers the operator, so Alex keeps
        // two messages.
        assertHas(alex.messages.get(1), "El booster fue detenido manualmente.");
        assertHas(run("booster status"), "No hay ningún booster activo.");
        assertHas(run("booster stop"), "No hay ningún booster activo para detener.");
        assertEquals(2, alex.messages.size());
    }

    @Test
    public void boosterEndsByItselfOnATickAfterItsSeconds() throws InterruptedException {
        run("booster Fin 2 1");
        // The first tick comes before the 1 s ends; after 1100 ms the next tick ends the booster
        // and puts the multiplier back to 1.0.
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent());
        assertTrue(BoosterManager.isActive());
        Thread.sleep(1100);
        FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent());
        assertHas(steve.messages.get(1), "El booster terminó.");
        assertEquals(1.0, BoosterManager.getMultiplier(), 0);
    }

    @Test
    public void boosterRefusesBadArguments() {
        // Two arguments give the usage line, "dos" is not a number, and a zero time or a negative
        // multiplier is refused; none of these broadcasts anything.
        assertHas(run("booster Fin 2"), "Uso: /booster");
        assertHas(run("booster Fin dos 60"), "tienen que ser números");
        assertHas(run("booster Fin 2 0"), "tienen que ser mayores a 0");
        assertHas(run("booster Fin -1 60"), "tienen que ser mayores a 0");
        assertTrue(steve.messages.isEmpty());
    }

    @Test
    public void tpconfigAddsUpdatesAndLists() {
        assertHas(run("tpconfig Freezer 10"), "Se agregó a Freezer con 10 TP en la lista.");
        // FREEZER updates the Freezer entry; the reply echoes the typed name, while the list shows
        // the lower-case key.
        assertHas(run("tpconfig FREEZER 20"), "Se actualizó a FREEZER con 20 TP en la lista.");
        run("tpconfig list");
        assertTrue(OP.contains("§e - freezer: 20 TP"));
    }

    @Test
    public void tpconfigRemovesAndTheFileKeepsTheList() {
        run("tpconfig Cell 30");
        run("tpconfig Buu 40");
        assertHas(run("tpconfig remove cell"), "Se sacó a cell de la lista");
        assertHas(run("tpconfig remove cell"), "cell no estaba en la lista.");
        // A fresh mod reloads the same file, so the listing shows what was saved; OP is cleared so
        // that only that listing is checked.
        new BoosterMod().preInit(new FMLPreInitializationEvent(configFile));
        OP.clear();
        run("tpconfig list");
        assertTrue(OP.contains("§e - buu: 40 TP"));
        assertTrue(OP.stream().noneMatch(line -> line.contains("cell")));
    }

    @Test
    public void tpconfigRefusesBadArguments() {
        assertHas(run("tpconfig Goku"), "Uso: /tpconfig");
        assertHas(run("tpconfig Goku mucho"), "tiene que ser un número entero");
        assertHas(run("tpconfig Goku 0"), "tiene que ser mayor a 0");
    }

    @Test
    public void tpdarGivesTheBoostedAmountThroughJrmctp() {
        run("tpconfig Goku 15");
        // Without a booster the 15 TP pass unchanged; at x2.5, 15 × 2.5 = 37.5 is given as 38, and
        // "steve" still reaches jrmctp as "Steve".
        run("tpdar Steve Goku");
        run("booster Fin 2.5 60");
        assertHas(run("tpdar steve goku"), "+38 TP §7(x2.5)");
        assertEquals(Arrays.asList("15 Steve", "38 Steve"), TP);
    }

    @Test
    public void tpdarRefusesBadArgumentsOfflinePlayersAndUnlistedNpcs() {
        run("tpconfig Goku 15");
        assertHas(run("tpdar Steve"), "Uso: /tpdar");
        // This is the mod's own reply, not the handler's "Player not found".
        assertHas(run("tpdar Nobody Goku"), "No se encontró al jugador Nobody conectado.");
        assertHas(run("tpdar Steve Krillin"), "Krillin no está en la lista de /tpconfig");
        assertTrue(TP.isEmpty());
    }

    @Test
    public void killingAListedNpcRewardsTheKiller() {
        run("tpconfig Vegeta 12");
        // A second world in the same game starts the server again.
        new BoosterMod().serverStarting(new FMLServerStartingEvent(server));
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new Entity("Vegeta"), new DamageSource(alex)));
        assertEquals(Arrays.asList("12 Alex"), TP);
        assertHas(alex.messages.get(0), "+12 TP §7(x1.0)");
    }

    @Test
    public void deathsNotKilledByAPlayerOrOfAPlayerGiveNothing() {
        run("tpconfig Vegeta 12");
        run("tpconfig Steve 5");
        // Each death fails one condition: a listed player dying, no killer, a killer that is not a
        // player, no damage source, and an unlisted victim.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(steve, new DamageSource(alex)));
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new Entity("Vegeta"), new DamageSource(null)));
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new Entity("Vegeta"), new DamageSource(new Entity("Steve"))));
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new Entity("Vegeta"), null));
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(new Entity("Zombie"), new DamageSource(alex)));
        assertTrue(TP.isEmpty());
    }
}
