// Stand-in of Forge's class: posted when an entity dies.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

public class LivingDeathEvent {

    public final Entity entity;

    public final DamageSource source;

    public LivingDeathEvent(Entity entity, DamageSource source) {
        this.entity = entity;
        this.source = source;
    }
}
