// Stand-in of the game's class: only the members this mod calls.
package net.minecraft.entity;

public class Entity {

    private final String name;

    public Entity(String name) {
        this.name = name;
    }

    /** The entity's name. */
    public String func_70005_c_() {
        return name;
    }
}
