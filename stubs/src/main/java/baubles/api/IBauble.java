// Stand-in for the host (Baubles API), written for this project.
package baubles.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

/** An item that can be worn in bauble slots. */
public interface IBauble
{
    BaubleType getBaubleType(ItemStack itemstack);

    default void onWornTick(ItemStack itemstack, EntityLivingBase player)
    {
    }

    default void onEquipped(ItemStack itemstack, EntityLivingBase player)
    {
    }

    default void onUnequipped(ItemStack itemstack, EntityLivingBase player)
    {
    }

    default boolean canEquip(ItemStack itemstack, EntityLivingBase player)
    {
        return true;
    }

    default boolean canUnequip(ItemStack itemstack, EntityLivingBase player)
    {
        return true;
    }
}
