// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.advancements.critereon;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.DamageSource;

public class DamageSourcePredicate
{
    public static final DamageSourcePredicate field_192449_a = new DamageSourcePredicate();
    private final Boolean isProjectile, isExplosion, bypassesArmor, bypassesInvulnerability, bypassesMagic, isFire, isMagic;
    private final EntityPredicate directEntity, sourceEntity;

    public DamageSourcePredicate()
    {
        this(null, null, null, null, null, null, null, EntityPredicate.field_192483_a, EntityPredicate.field_192483_a);
    }

    public DamageSourcePredicate(@Nullable Boolean isProjectile, @Nullable Boolean isExplosion, @Nullable Boolean bypassesArmor, @Nullable Boolean bypassesInvulnerability, @Nullable Boolean bypassesMagic, @Nullable Boolean isFire, @Nullable Boolean isMagic, EntityPredicate directEntity, EntityPredicate sourceEntity)
    {
        this.isProjectile = isProjectile; this.isExplosion = isExplosion; this.bypassesArmor = bypassesArmor;
        this.bypassesInvulnerability = bypassesInvulnerability; this.bypassesMagic = bypassesMagic; this.isFire = isFire; this.isMagic = isMagic;
        this.directEntity = directEntity; this.sourceEntity = sourceEntity;
    }

    public boolean func_193418_a(EntityPlayerMP player, DamageSource source)
    {
        if (this == field_192449_a) return true;
        if (this.isProjectile != null && this.isProjectile != source.func_76352_a()) return false;
        if (this.isExplosion != null && this.isExplosion != source.func_94541_c()) return false;
        if (this.bypassesArmor != null && this.bypassesArmor != source.func_76363_c()) return false;
        if (this.bypassesInvulnerability != null && this.bypassesInvulnerability != source.func_76357_e()) return false;
        if (this.bypassesMagic != null && this.bypassesMagic != source.func_151517_h()) return false;
        if (this.isFire != null && this.isFire != source.func_76347_k()) return false;
        if (this.isMagic != null && this.isMagic != source.func_82725_o()) return false;
        if (!this.directEntity.func_192482_a(player, source.func_76364_f())) return false;
        return this.sourceEntity.func_192482_a(player, source.func_76346_g());
    }
}
