package com.zenrerio.booster;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

/**
 * Holds at most one booster at a time in static state; a new start overwrites the previous one
 * instead of stacking multipliers.
 */
public class BoosterManager {

    private static boolean active = false;

    /**
     * Kept at 1.0 whenever inactive so a reward computed while no booster runs is never scaled.
     */
    private static double multiplier = 1.0;

    private static String message = "";

    private static long endTimeMillis = 0L;

    private static long startTimeMillis = 0L;

    private BoosterManager() {
        // Static methods only; prevent instantiation.
    }

    /**
     * Starts a new booster, replacing any already-active one.
     *
     * @param server server instance used to broadcast start message
     * @param msg broadcast message describing the booster
     * @param mult TP multiplier, for example 2.5 means x2.5
     * @param seconds duration in seconds
     */
    public static void start(MinecraftServer server, String msg, double mult, int seconds) {
        active = true;
        multiplier = mult;
        message = msg;
        startTimeMillis = System.currentTimeMillis();
        // The 1000L literal makes the product a long, so a large int seconds value cannot overflow
        // before being added; 90 seconds ends 90000 ms after start.
        endTimeMillis = startTimeMillis + seconds * 1000L;

        String broadcast = EnumChatFormatting.GOLD + "[Booster] "
                + EnumChatFormatting.YELLOW + msg
                + EnumChatFormatting.GOLD + " (x" + formatMultiplier(mult) + " durante " + seconds + "s)";
        // Broadcasts to every connected player through the server's player list rather than only
        // the command sender.
        server.func_71203_ab().func_148539_a(new ChatComponentText(broadcast));
    }

    /**
     * Stops the active booster manually and broadcasts it.
     * Does nothing if no booster is active.
     *
     * @return true when there was an active booster to stop, false otherwise
     */
    public static boolean stop(MinecraftServer server) {
        if (!active) {
            return false;
        }

        // Message and start time are left as they were; only active, multiplier and end time are
        // reset, matching what tick() does on expiry.
        active = false;
        multiplier = 1.0;
        endTimeMillis = 0L;

        String broadcast = EnumChatFormatting.GOLD + "[Booster] "
                + EnumChatFormatting.RED + "El booster fue detenido manualmente.";
        server.func_71203_ab().func_148539_a(new ChatComponentText(broadcast));
        return true;
    }

    /**
     * Called every server tick. Checks if the active booster has expired and, if so,
     * deactivates it and broadcasts a notification.
     */
    public static void tick(MinecraftServer server) {
        // Expiry is checked against wall-clock time on each tick, so a booster still ends on time
        // even if ticks run late.
        if (active && System.currentTimeMillis() >= endTimeMillis) {
            active = false;
            multiplier = 1.0;
            endTimeMillis = 0L;

            String broadcast = EnumChatFormatting.GOLD + "[Booster] "
                    + EnumChatFormatting.YELLOW + "El booster terminó.";
            server.func_71203_ab().func_148539_a(new ChatComponentText(broadcast));
        }
    }

    /**
     * Returns whether a booster is currently active.
     *
     * @return true if a booster is active
     */
    public static boolean isActive() {
        return active;
    }

    /**
     * Returns the current multiplier, or 1.0 if no booster is active.
     * This is the safest way to read the multiplier because it guarantees
     * the TP reward system never receives a stale value when inactive.
     *
     * @return the active multiplier, or 1.0 when inactive
     */
    public static double getMultiplier() {
        // Reads the flag first so a stale multiplier left by an unexpected path is never returned
        // while inactive.
        return active ? multiplier : 1.0;
    }

    /**
     * Returns the number of seconds remaining on the active booster.
     * Returns 0 if no booster is active.
     *
     * @return seconds remaining, or 0 when inactive
     */
    public static long getSecondsRemaining() {
        if (!active) {
            return 0L;
        }
        // Integer division truncates, so 1999 ms left shows as 1 second; the clamp covers the
        // window between expiry and the next tick.
        long remainingSeconds = (endTimeMillis - System.currentTimeMillis()) / 1000L;
        return Math.max(remainingSeconds, 0L);
    }

    /**
     * Builds a formatted status chat message for players reviewing the active booster.
     *
     * @return status message (active booster info or "no hay booster activo")
     */
    public static String getStatusString() {
        if (!active) {
            return EnumChatFormatting.GRAY + "[Booster] No hay ningún booster activo.";
        }
        return EnumChatFormatting.GOLD + "[Booster] Activo: "
                + EnumChatFormatting.YELLOW + message
                + EnumChatFormatting.GOLD + " | Multiplicador: x" + formatMultiplier(multiplier)
                + " | Tiempo restante: " + getSecondsRemaining() + "s";
    }

    /** Formats a multiplier without unnecessary decimals (2.0 becomes "2", 2.5 stays "2.5"). */
    private static String formatMultiplier(double mult) {
        // Whole values print without ".0", so 2.0 shows as "2" while 2.5 stays "2.5".
        if (mult == Math.floor(mult)) {
            return String.valueOf((long) mult);
        }
        return String.valueOf(mult);
    }
}
