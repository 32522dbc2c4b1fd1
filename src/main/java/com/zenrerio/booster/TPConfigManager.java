package com.zenrerio.booster;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

/**
 * In-memory copy of the "npcs" config category, keyed by lowercased name so lookups ignore case.
 */
public class TPConfigManager {

    // NPC name (lowercase) -> base TP amount, stored in the "npcs" config category.
    private static final String CATEGORY = "npcs";
    private static final Map<String, Integer> npcAmounts = new LinkedHashMap<>();
    private static Configuration config;

    private TPConfigManager() {
        // Static methods + static map only; prevent instantiation.
    }

    /**
     * Loads /tpconfig values from the mod's .cfg file into memory.
     * Call this once in BoosterMod's preInit, before the server starts
     * processing commands.
     */
    public static void load(File configFile) {
        config = new Configuration(configFile);
        config.load();
        // Cleared before refilling so a repeat load does not keep entries that were removed from
        // the file.
        npcAmounts.clear();
        if (config.hasCategory(CATEGORY)) {
            for (Map.Entry<String, Property> entry : config.getCategory(CATEGORY).entrySet()) {
                // Keys are lowercased on load as well, so hand-edited mixed-case entries still
                // match commands and kills.
                npcAmounts.put(entry.getKey().toLowerCase(), entry.getValue().getInt());
            }
        }
    }

    /** Writes the current in-memory map back to the .cfg file immediately. */
    private static void save() {
        // Without a prior load there is no file to write; changes stay only in memory.
        if (config == null) {
            return;
        }
        // The category is emptied first so removed NPCs disappear from the file instead of
        // lingering.
        config.getCategory(CATEGORY).clear();
        for (Map.Entry<String, Integer> entry : npcAmounts.entrySet()) {
            // set is needed because get only applies the value as a default when the key is new.
            config.get(CATEGORY, entry.getKey(), entry.getValue()).set(entry.getValue());
        }
        config.save();
    }

    /** Adds or updates an NPC's base TP amount and persists it to the .cfg file right away. */
    public static void addOrUpdate(String npcName, int amount) {
        npcAmounts.put(npcName.toLowerCase(), amount);
        save();
    }

    /** Removes an NPC from the /tpconfig list and persists the change. Returns true if it was there. */
    public static boolean remove(String npcName) {
        boolean removed = npcAmounts.remove(npcName.toLowerCase()) != null;
        if (removed) {
            save();
        }
        return removed;
    }

    public static boolean isTracked(String npcName) {
        return npcAmounts.containsKey(npcName.toLowerCase());
    }

    /** Base TP amount configured for the NPC, or 0 if it isn't tracked. */
    public static int getBaseAmount(String npcName) {
        Integer amount = npcAmounts.get(npcName.toLowerCase());
        return amount == null ? 0 : amount;
    }

    public static Map<String, Integer> getAll() {
        return new LinkedHashMap<>(npcAmounts);
    }
}
