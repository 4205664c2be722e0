// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai;

import net.minecraft.entity.passive.AbstractHorse;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.AnimalTameEvent;

/** An untamed horse ridden by a player may accept its rider each tick, more likely with more temper, or throws them off. */
public class EntityAIRunAroundLikeCrazy extends EntityAIBase
{
    private final AbstractHorse horseHost;

    public EntityAIRunAroundLikeCrazy(AbstractHorse horse, double speedIn)
    {
        this.horseHost = horse;
        this.func_75248_a(1);
    }

    public boolean func_75250_a() { return !this.horseHost.func_110248_bS() && this.horseHost.func_184179_bs() instanceof EntityPlayer; }

    public void func_75246_d()
    {
        if (this.horseHost.func_70681_au().nextInt(this.horseHost.func_110218_cm()) < this.horseHost.func_110252_cg())
        {
            EntityPlayer rider = (EntityPlayer)this.horseHost.func_184179_bs();
            if (!MinecraftForge.EVENT_BUS.post(new AnimalTameEvent(this.horseHost, rider))) this.horseHost.func_110263_g(rider);
        }
        else if (this.horseHost.func_70681_au().nextInt(20) == 0)
        {
            this.horseHost.func_110198_t(5);
            this.horseHost.func_184226_ay();
            this.horseHost.func_190687_dF();
        }
    }
}
