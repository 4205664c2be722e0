/*
 * Ink screen bound to an ink table tile entity, which provides the paper and ink inventory and is
 * told about this container. It adds slot 46 for a single spell-carrying stack and raises the
 * spell limit by the power of the table's mystic creatures. After an inscription, it draws any
 * level above the table base from those creatures. On close only the reagents are returned, since
 * the supplies stay in the table.
 */
package com.prinedor.variousoddities.inventory.container;

import com.prinedor.variousoddities.api.entity.IMysticMob;
import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.item.ItemSpellContainer;
import com.prinedor.variousoddities.tileentity.TileEntityInkTable;

import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/** Modifies the basic ink inventory to function with ink tables and the {@link IMysticMob} access mechanic */
public class ContainerInkTable extends ContainerInk
{
	private final TileEntityInkTable tileTable;
	/**
	 * Ranks every pair of creatures as equal, so power is drawn in the order the sort leaves them.
	 */
	private Comparator<EntityLivingBase> mysticSorter = new Comparator<EntityLivingBase>()
	{
		public int compare(EntityLivingBase o1, EntityLivingBase o2)
		{
			return 0;
		}
	};
	
	public ContainerInkTable(InventoryPlayer playerInventory, TileEntityInkTable tileEntity)
	{
		super(playerInventory, tileEntity.func_145831_w(), tileEntity.func_174877_v(), tileEntity);
		tileTable = tileEntity;
		tileEntity.setContainer(this);
        
        // Supply index 5 holds one stack carrying a spell and becomes container slot 46.
        this.func_75146_a(new Slot(craftSupplies, 5, 140, 33)
        {
        	public boolean func_75214_a(ItemStack stack)
        	{ return ItemSpellContainer.getSpell(stack) != null; }
        	
        	public int func_75219_a() { return 1; }
        });
	}
	
    public IInventory getSupplies() { return craftSupplies; }
    
    @Override
	public int getMaxSpellLevel()
	{
		// The limit is the table base plus each mystic creature's total power; for a base of 3 and
		// creatures with powers 2 and 5, the limit is 10.
		int totalPower = ConfigVO.Magic.baseInkTable;
		for(EntityLivingBase living : tileTable.getMysticCreatures())
		{
			int power = ((IMysticMob)living).getTotalPower();
			totalPower += power;
		}
		return totalPower;
	}
	
    @Override
	public void onInscription(int spellLevel)
	{
		// Only levels above the base are paid by creatures, each giving up to its total power
		// until the excess is spent; with base 3, level 7 and powers 2 then 5, the creatures give
		// 2 and 2.
		if(spellLevel > ConfigVO.Magic.baseInkTable)
		{
			spellLevel -= ConfigVO.Magic.baseInkTable;
			List<EntityLivingBase> mysticCreatures = tileTable.getMysticCreatures();
			mysticCreatures.sort(mysticSorter);
			for(EntityLivingBase mysticEntity : mysticCreatures)
			{
				IMysticMob mystic = (IMysticMob)mysticEntity;
				int contribution = Math.min(mystic.getTotalPower(), spellLevel);
				spellLevel -= contribution;
				mystic.usePower(contribution);
				if(spellLevel <= 0)
					break;
			}
		}
	}
    
    /**
     * Whether the screen stays usable is decided by the tile entity.
     */
    public boolean func_75145_c(EntityPlayer playerIn)
    { return tileTable.func_70300_a(playerIn); }
    
    @Override
    public void func_75134_a(EntityPlayer playerIn)
    {
        super.func_75134_a(playerIn);
        if(!world.field_72995_K)
            this.func_193327_a(playerIn, world, craftReagents);
    }
    
    @Override
    public ItemStack func_82846_b(EntityPlayer playerIn, int index)
    {
    	// Slot 46 is moved into the player inventory starting from the end; every other index uses
    	// the shared shift-click rules.
    	if(index == 46)
        {
            ItemStack itemstack = ItemStack.field_190927_a;
            Slot slot = (Slot)this.field_75151_b.get(index);
            
            if(slot != null && slot.func_75216_d())
            {
                ItemStack itemstack1 = slot.func_75211_c();
                itemstack = itemstack1.func_77946_l();
                if(!this.mergeToFullPlayerInventory(itemstack1, true))
                    return ItemStack.field_190927_a;
                slot.func_75220_a(itemstack1, itemstack);
                
                if(itemstack1.func_190926_b())
                    slot.func_75215_d(ItemStack.field_190927_a);
                else
                    slot.func_75218_e();
                if(itemstack1.func_190916_E() == itemstack.func_190916_E())
                    return ItemStack.field_190927_a;
                
                ItemStack itemstack2 = slot.func_190901_a(playerIn, itemstack);
                if(index == 0 && !playerIn.func_130014_f_().field_72995_K)
                    playerIn.func_71019_a(itemstack2, false);
            }
            return ItemStack.field_190927_a;
        }
    	else return super.func_82846_b(playerIn, index);
	}
}
