// Stand-in of the game's class: only the members this mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {

    private final Entity entity;

    /** @param entity the entity responsible for the damage, or null */
    public DamageSource(Entity entity) {
        this.entity = entity;
    }

    /** The entity responsible for the damage, or null. */
    public Entity func_76346_g() {
        return entity;
    }
}
