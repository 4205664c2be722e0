// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityHorse extends AbstractHorse
{
    private int variant;
    private HorseArmorType armor = HorseArmorType.NONE;

    public EntityHorse(World worldIn) { super(worldIn); }

    public void func_110235_q(int variant) { this.variant = variant; }
    public int func_110202_bQ() { return this.variant; }
    public HorseArmorType func_184783_dl() { return this.armor; }
    public void setHorseArmorType(HorseArmorType type) { this.armor = type; }
    public boolean func_190677_dK() { return true; }

    public EntityAgeable func_90011_a(EntityAgeable ageable)
    {
        EntityHorse child = new EntityHorse(this.field_70170_p);
        this.func_190681_a(ageable, child);
        // The game makes a mule with a donkey mate and picks coat and markings separately; this
        // copies one parent's whole variant.
        child.func_110235_q(this.field_70146_Z.nextBoolean() ? this.variant : (ageable instanceof EntityHorse ? ((EntityHorse)ageable).variant : this.variant));
        return child;
    }

    public void func_70014_b(NBTTagCompound c)
    {
        super.func_70014_b(c);
        c.func_74768_a("Variant", this.variant);
    }

    public void func_70037_a(NBTTagCompound c)
    {
        super.func_70037_a(c);
        this.variant = c.func_74762_e("Variant");
    }
}
