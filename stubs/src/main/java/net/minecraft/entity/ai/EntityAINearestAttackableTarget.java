// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAITarget
{
    protected final Class<T> field_75307_b;
    private final int targetChance;
    protected final Predicate<? super T> field_82643_g;
    protected T field_75309_a;

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, boolean checkSight) { this(creature, classTarget, checkSight, false); }

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, boolean checkSight, boolean onlyNearby) { this(creature, classTarget, 10, checkSight, onlyNearby, null); }

    public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, int chance, boolean checkSight, boolean onlyNearby, @Nullable Predicate<? super T> targetSelector)
    {
        super(creature, checkSight, onlyNearby);
        this.field_75307_b = classTarget;
        this.targetChance = chance;
        this.field_82643_g = targetSelector;
        this.func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        if (this.targetChance > 0 && this.field_75299_d.func_70681_au().nextInt(this.targetChance) != 0) return false;
        double d = this.func_111175_f();
        List<T> list = new ArrayList<T>();
        // This stub gathers players like any other class. Minecraft finds them through the world's
        // nearest-attackable-player search, which shortens the range for sneaking or invisible
        // players and for those wearing the matching mob head.
        for (T t : this.field_75299_d.field_70170_p.func_72872_a(this.field_75307_b, this.field_75299_d.func_174813_aQ().func_72314_b(d, 4.0D, d)))
        {
            if (this.field_82643_g != null && !this.field_82643_g.apply(t)) continue;
            if (t instanceof EntityPlayer && ((EntityPlayer)t).func_175149_v()) continue;
            if (!this.func_75296_a(t, false)) continue;
            if (this.field_75299_d.func_70068_e(t) > d * d) continue;
            list.add(t);
        }
        if (list.isEmpty()) return false;
        final Entity self = this.field_75299_d;
        Collections.sort(list, new Comparator<T>()
        {
            public int compare(T a, T b) { return Double.compare(self.func_70068_e(a), self.func_70068_e(b)); }
        });
        this.field_75309_a = list.get(0);
        return true;
    }

    public void func_75249_e()
    {
        this.field_75299_d.func_70624_b(this.field_75309_a);
        super.func_75249_e();
    }
}
