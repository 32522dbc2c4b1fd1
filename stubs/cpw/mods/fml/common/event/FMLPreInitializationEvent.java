// Stand-in of Forge's class: only the members this mod calls.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {

    private final File configFile;

    public FMLPreInitializationEvent(File configFile) {
        this.configFile = configFile;
    }

    /** The mod's own .cfg file. */
    public File getSuggestedConfigurationFile() {
        return configFile;
    }
}
