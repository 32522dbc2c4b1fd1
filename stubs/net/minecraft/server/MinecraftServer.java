// Stand-in of the game's server: it loads a mod, ticks 20 times a second and runs console lines
// from standard input as the server, with stand-ins of the jrmctp command and of combat deaths.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.ServerConfigurationManager;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.DamageSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public class MinecraftServer implements ICommandSender {

    private static MinecraftServer instance;

    private final ServerConfigurationManager playerList;
    private final CommandHandler commandHandler = new CommandHandler();

    /** Starts a server with these players online; it becomes the running server. */
    public MinecraftServer(EntityPlayerMP... players) {
        playerList = new ServerConfigurationManager(players);
        instance = this;
    }

    /** The running server. */
    public static MinecraftServer func_71276_C() {
        return instance;
    }

    /** The online players. */
    public ServerConfigurationManager func_71203_ab() {
        return playerList;
    }

    /** The command handler. */
    public CommandHandler func_71187_D() {
        return commandHandler;
    }

    @Override
    public void func_145747_a(ChatComponentText message) {
        System.out.println(message);
    }

    /** Usage: MinecraftServer &lt;mod class&gt; [&lt;player&gt; ...] */
    public static void main(String[] args) throws Exception {
        EntityPlayerMP[] players = new EntityPlayerMP[args.length - 1];
        for (int i = 1; i < args.length; i++) {
            players[i - 1] = new EntityPlayerMP(args[i]);
        }
        MinecraftServer server = new MinecraftServer(players);
        // The game itself has no jrmctp command; this one only prints who got how many TP and
        // changes nothing else.
        server.commandHandler.register(new ConsoleCommand("jrmctp", "<amount> <player>") {
            @Override
            public void func_71515_b(ICommandSender sender, String[] words) {
                if (words.length != 2) {
                    sender.func_145747_a(new ChatComponentText(func_71518_a(sender)));
                    return;
                }
                System.out.println("[jrmctp] " + words[1] + " got " + words[0] + " TP");
            }
        });
        // The game has no death command; this one posts a LivingDeathEvent without dealing any
        // damage, and a name of an online player makes that player the victim.
        server.commandHandler.register(new ConsoleCommand("death", "<entity> [<player>]") {
            @Override
            public void func_71515_b(ICommandSender sender, String[] words) {
                if (words.length < 1 || words.length > 2) {
                    sender.func_145747_a(new ChatComponentText(func_71518_a(sender)));
                    return;
                }
                Entity dying = server.playerList.getPlayerByName(words[0]);
                Entity killer = words.length > 1 ? func_82359_c(sender, words[1]) : null;
                MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(dying != null ? dying : new Entity(words[0]), new DamageSource(killer)));
            }
        });

        Class<?> modClass = Class.forName(args[0]);
        Object mod = modClass.getDeclaredConstructor().newInstance();
        File configFile = new File("config", modClass.getAnnotation(Mod.class).modid() + ".cfg");
        // Only these two start events reach the mod here, while Forge also sends initialization,
        // post-initialization and other lifecycle events to @EventHandler methods.
        for (Object event : Arrays.asList(new FMLPreInitializationEvent(configFile), new FMLServerStartingEvent(server))) {
            EventBus.call(mod, Mod.EventHandler.class, event);
        }

        Timer ticks = new Timer();
        ticks.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                synchronized (server) {
                    FMLCommonHandler.instance().bus().post(new TickEvent.ServerTickEvent());
                }
            }
        }, 0, 50);
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = console.readLine()) != null; ) {
            String command = line.trim().replaceFirst("^/", "");
            if (!command.isEmpty()) {
                synchronized (server) {
                    server.commandHandler.func_71556_a(server, command);
                }
            }
        }
        ticks.cancel();
    }

    /** A console command of the stand-in server; its name and usage are fixed. */
    private abstract static class ConsoleCommand extends CommandBase {

        private final String name;
        private final String usage;

        ConsoleCommand(String name, String usage) {
            this.name = name;
            this.usage = usage;
        }

        @Override
        public String func_71517_b() {
            return name;
        }

        @Override
        public String func_71518_a(ICommandSender sender) {
            return "/" + name + " " + usage;
        }

        @Override
        public int func_82362_a() {
            return 4;
        }
    }
}
