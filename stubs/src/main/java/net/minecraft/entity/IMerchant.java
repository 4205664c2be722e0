// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;

public interface IMerchant
{
    /** setCustomer */
    void func_70932_a_(EntityPlayer player);

    /** getCustomer */
    EntityPlayer func_70931_l_();
}
