// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.advancements.critereon;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.ResourceLocation;

public class EntityPredicate
{
    public static final EntityPredicate field_192483_a = new EntityPredicate(null, DistancePredicate.field_193423_a, LocationPredicate.field_193455_a, MobEffectsPredicate.field_193473_a, NBTPredicate.field_193479_a);
    @Nullable private final ResourceLocation type;
    private final DistancePredicate distance;
    private final LocationPredicate location;
    private final MobEffectsPredicate effects;
    private final NBTPredicate nbt;

    public EntityPredicate(@Nullable ResourceLocation type, DistancePredicate distance, LocationPredicate location, MobEffectsPredicate effects, NBTPredicate nbt)
    {
        this.type = type; this.distance = distance; this.location = location; this.effects = effects; this.nbt = nbt;
    }

    public boolean func_192482_a(EntityPlayerMP player, @Nullable Entity entity)
    {
        if (this == field_192483_a) return true;
        if (entity == null) return false;
        if (this.type != null && !EntityList.func_180123_a(entity, this.type)) return false;
        if (!this.distance.func_193422_a(player.field_70165_t, player.field_70163_u, player.field_70161_v, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)) return false;
        if (!this.location.func_193452_a(player.func_71121_q(), entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)) return false;
        if (!this.effects.func_193469_a(entity)) return false;
        return this.nbt.func_193478_a(entity);
    }
}
