package com.prinedor.variousoddities.tileentity.dwarf;

import com.prinedor.variousoddities.utility.namegen.NameBook;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileEntityDwarf extends TileEntity
{
	private String dwarfName;
	
	/** For the host, which makes a saved statue's tile entity this way and then reads its name. */
	public TileEntityDwarf() { }
	
	public TileEntityDwarf(World worldIn)
	{
		// Each new instance gets a fresh name from the world's random. func_145839_a overwrites it
		// with the saved one.
		this.dwarfName = NameBook.createName(worldIn.field_73012_v, NameBook.DWARF);
	}
	
	@Override
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74778_a("Name", dwarfName);
		return compound;
	}
	
	@Override
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		this.dwarfName = compound.func_74779_i("Name");
	}
}
