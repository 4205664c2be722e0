/*
 * Keeps a 45-slot inventory that a right-click opens through GUI 12, and removes itself on the
 * server once that inventory is empty. Each tick it falls under its own gravity. The
 * cause-of-death key and each non-empty slot, tagged with its index, are saved to NBT and read
 * back the same way.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.VariousOddities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** A body left where someone died, holding their belongings (GUI 12) until they are taken */
public class EntityCorpse extends Entity
{
	public static final int GUI_ID = 12;
	/** Translation key of how this body died, given the name and "???" */
	private static final DataParameter<String> CAUSE = EntityDataManager.<String>func_187226_a(EntityCorpse.class, DataSerializers.field_187194_d);
	
	private final InventoryBasic contents = new InventoryBasic("corpse", false, 45);
	
	public EntityCorpse(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1.8F, 0.5F);
	}
	
	protected void func_70088_a()
	{
		func_184212_Q().func_187214_a(CAUSE, "death.attack.generic");
	}
	
	public IInventory getContents(){ return contents; }
	
	public String getCauseOfDeath(){ return func_184212_Q().func_187225_a(CAUSE); }
	
	public boolean func_70067_L(){ return !field_70128_L; }
	
	public boolean func_184230_a(EntityPlayer player, EnumHand hand)
	{
		if(!field_70170_p.field_72995_K)
			player.openGui(VariousOddities.instance, GUI_ID, field_70170_p, func_145782_y(), 0, 0);
		return true;
	}
	
	/** Falls, and is gone once emptied */
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// Adds 0.04 of downward speed per tick and moves only vertically. Landing resets the fall
		// speed to zero.
		if(!func_189652_ae())
			this.field_70181_x -= 0.04D;
		this.func_70091_d(MoverType.SELF, 0D, this.field_70181_x, 0D);
		if(this.field_70122_E)
			this.field_70181_x = 0D;
		// Contents must be filled before the first server tick after spawning, or the empty
		// inventory removes the corpse at once.
		if(!field_70170_p.field_72995_K && contents.func_191420_l())
			func_70106_y();
	}
	
	protected void func_70037_a(NBTTagCompound compound)
	{
		if(compound.func_74764_b("CauseOfDeath"))
			func_184212_Q().func_187227_b(CAUSE, compound.func_74779_i("CauseOfDeath"));
		NBTTagList items = compound.func_150295_c("Items", 10);
		for(int i=0; i<items.func_74745_c(); i++)
		{
			NBTTagCompound slot = items.func_150305_b(i);
			// Masking with 255 turns the stored signed byte back into an unsigned slot index,
			// matching the (byte)i written on save.
			contents.func_70299_a(slot.func_74771_c("Slot") & 255, new ItemStack(slot));
		}
	}
	
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74778_a("CauseOfDeath", getCauseOfDeath());
		NBTTagList items = new NBTTagList();
		for(int i=0; i<contents.func_70302_i_(); i++)
			if(!contents.func_70301_a(i).func_190926_b())
			{
				NBTTagCompound slot = contents.func_70301_a(i).func_77955_b(new NBTTagCompound());
				slot.func_74774_a("Slot", (byte)i);
				items.func_74742_a(slot);
			}
		compound.func_74782_a("Items", items);
	}
}
