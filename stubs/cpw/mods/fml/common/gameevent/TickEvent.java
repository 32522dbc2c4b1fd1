// Stand-in of Forge's class: the server tick event.
package cpw.mods.fml.common.gameevent;

public class TickEvent {

    /** Posted on FMLCommonHandler's bus once per server tick. */
    public static class ServerTickEvent extends TickEvent {
    }
}
