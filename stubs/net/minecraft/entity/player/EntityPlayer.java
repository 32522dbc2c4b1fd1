// Stand-in of the game's class: only the members this mod calls.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;

public class EntityPlayer extends Entity {

    public EntityPlayer(String name) {
        super(name);
    }
}
