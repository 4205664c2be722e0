// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

public class EntityAIWander extends EntityAIBase
{
    protected final EntityCreature field_75457_a;
    protected double field_75455_b, field_75456_c, field_75453_d;
    protected final double field_75454_e;
    protected int field_179481_f;
    protected boolean field_179482_g;

    public EntityAIWander(EntityCreature creatureIn, double speedIn) { this(creatureIn, speedIn, 120); }

    public EntityAIWander(EntityCreature creatureIn, double speedIn, int chance)
    {
        this.field_75457_a = creatureIn;
        this.field_75454_e = speedIn;
        this.field_179481_f = chance;
        this.func_75248_a(1);
    }

    public boolean func_75250_a()
    {
        if (!this.field_179482_g)
        {
            if (this.field_75457_a.func_70654_ax() >= 100) return false;
            if (this.field_75457_a.func_70681_au().nextInt(this.field_179481_f) != 0) return false;
        }
        Vec3d v = this.func_190864_f();
        if (v == null) return false;
        this.field_75455_b = v.field_72450_a;
        this.field_75456_c = v.field_72448_b;
        this.field_75453_d = v.field_72449_c;
        this.field_179482_g = false;
        return true;
    }

    @Nullable protected Vec3d func_190864_f() { return RandomPositionGenerator.func_75463_a(this.field_75457_a, 10, 7); }

    public boolean func_75253_b() { return !this.field_75457_a.func_70661_as().func_75500_f(); }

    public void func_75249_e() { this.field_75457_a.func_70661_as().func_75492_a(this.field_75455_b, this.field_75456_c, this.field_75453_d, this.field_75454_e); }

    public void func_179480_f() { this.field_179482_g = true; }
    public void func_179479_b(int chance) { this.field_179481_f = chance; }
}
