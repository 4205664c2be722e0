// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.passive;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public abstract class AbstractChestHorse extends AbstractHorse
{
    private boolean chested;

    public AbstractChestHorse(World worldIn) { super(worldIn); }

    public boolean func_190695_dh() { return this.chested; }
    public void func_110207_m(boolean chested) { this.chested = chested; this.func_110226_cD(); }
    protected int func_190686_di() { return this.func_190695_dh() ? 17 : super.func_190686_di(); }

    public void func_70014_b(NBTTagCompound c)
    {
        super.func_70014_b(c);
        // Unlike the game, which also saves the chest's items here, only the flag is saved.
        c.func_74757_a("ChestedHorse", this.func_190695_dh());
    }

    public void func_70037_a(NBTTagCompound c)
    {
        this.chested = c.func_74767_n("ChestedHorse");
        this.func_110226_cD();
        super.func_70037_a(c);
    }
}
