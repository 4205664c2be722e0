package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.entity.ai.pet.EntityControl;
import com.prinedor.variousoddities.utility.CompanionMarking;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;

/** A companion mob whose controls, marks and inventory its player can set */
public interface IConfigurableMob
{
	public static final EntityControl.Control[] NO_CONTROLS = new EntityControl.Control[0];
	/** GUI id of the mob settings screen, x is the mob's entity id */
	public static final int GUI_ID = 23;
	
	public EntityControl.Control[] getControls();
	
	/** Returns true if the mob takes the marked entity as its target */
	public boolean markEntity(Entity entityIn);
	
	/** Returns true if the mob takes the marked position as its goal */
	public boolean markPosition(BlockPos blockPosIn);
	
	public boolean shouldRespondToPlayer(EntityPlayer playerIn);
	
	public boolean shouldRespondToMark(CompanionMarking.MarkType typeIn);
	
	public IInventory getInventory();
	
	/** Bits: 1 main hand, 2 off hand, 4 armour, 8 main inventory */
	public int getInventories();
	
	public default boolean hasInventory(){ return getInventory() != null && getInventories() != 0; }
	
	public static void openGUI(EntityPlayer player, Entity mob)
	{
		if(!player.field_70170_p.field_72995_K && mob instanceof IConfigurableMob && ((IConfigurableMob)mob).shouldRespondToPlayer(player))
			player.openGui(VariousOddities.instance, GUI_ID, player.field_70170_p, mob.func_145782_y(), 0, 0);
	}
	
	public static NBTTagCompound controlsToNBTTagCompound(NBTTagCompound compound, EntityControl.Control[] settings)
	{
		NBTTagList list = new NBTTagList();
		for(EntityControl.Control control : settings)
		{
			NBTTagCompound data = control.writeToNBT(new NBTTagCompound());
			data.func_74768_a("ID", control.id());
			list.func_74742_a(data);
		}
		compound.func_74782_a("Controls", list);
		return compound;
	}
	
	/** Sets this mob's controls from the saved values, matched by id */
	public default void readControlsFromNBT(NBTTagCompound compound)
	{
		NBTTagList list = compound.func_150295_c("Controls", 10);
		for(int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound data = list.func_150305_b(i);
			for(EntityControl.Control control : getControls())
				if(control.id() == data.func_74762_e("ID"))
					control.readFromNBT(data);
		}
	}
}
