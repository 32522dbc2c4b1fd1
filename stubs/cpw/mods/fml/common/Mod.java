// Stand-in of Forge's annotation: marks the mod class that the server loads.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {

    String modid();

    String name();

    String version();

    /** Marks a method that the loader calls with a start event. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {
    }
}
