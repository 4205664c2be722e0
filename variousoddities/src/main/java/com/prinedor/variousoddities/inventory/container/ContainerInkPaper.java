/*
 * Ink screen used without a table: it keeps the base paper spell limit, lets any player keep it
 * open, and on the server returns both supplies and reagents to the player when it closes.
 */
package com.prinedor.variousoddities.inventory.container;

import com.prinedor.variousoddities.config.ConfigVO;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class ContainerInkPaper extends ContainerInk
{
	public ContainerInkPaper(InventoryPlayer playerInventory, World worldIn, BlockPos posIn)
	{ super(playerInventory, worldIn, posIn); }
	
    @Override
	public int getMaxSpellLevel() { return ConfigVO.Magic.baseInkPaper; }
	
    @Override
	public void onInscription(int spellLevel) { }
    
    public boolean func_75145_c(EntityPlayer playerIn) { return true; }
    
    @Override
    public void func_75134_a(EntityPlayer playerIn)
    {
        super.func_75134_a(playerIn);
        // Items are returned only on the server side.
        if(!world.field_72995_K)
        {
            this.func_193327_a(playerIn, world, craftSupplies);
            this.func_193327_a(playerIn, world, craftReagents);
        }
    }
}
