// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.inventory;

import net.minecraft.entity.IMerchant;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.world.World;

/** Trading screen: two payment slots and a result slot over the player's inventory (the stand-in holds no offers). */
public class ContainerMerchant extends Container
{
    private final IMerchant merchant;
    private final World world;
    private final InventoryBasic trade = new InventoryBasic("mob.villager", false, 3);

    public ContainerMerchant(InventoryPlayer playerInventory, IMerchant merchant, World world)
    {
        this.merchant = merchant;
        this.world = world;
        this.func_75146_a(new Slot(trade, 0, 36, 53));
        this.func_75146_a(new Slot(trade, 1, 62, 53));
        // Slot 2 is a plain slot that accepts any item, unlike the host's result slot. Since
        // func_82846_b is not overridden, shift-click moves nothing in this screen.
        this.func_75146_a(new Slot(trade, 2, 120, 53));
        for (int row = 0; row < 3; ++row)
            for (int col = 0; col < 9; ++col)
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        for (int col = 0; col < 9; ++col)
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
    }

    public boolean func_75145_c(EntityPlayer playerIn) { return this.merchant.func_70931_l_() == playerIn; }

    public void func_75134_a(EntityPlayer playerIn)
    {
        super.func_75134_a(playerIn);
        this.merchant.func_70932_a_(null);
        if (!this.world.field_72995_K) this.func_193327_a(playerIn, this.world, this.trade);
    }
}
