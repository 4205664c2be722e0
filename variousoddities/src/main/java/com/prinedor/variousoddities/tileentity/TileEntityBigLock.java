/*
 * Records the first item ever inserted as the lock's key and afterwards accepts only a matching
 * item, one at a time. Removing the inserted item leaves the key remembered. Both stacks are saved
 * under their own tags, and the full state goes to clients on update.
 */
package com.prinedor.variousoddities.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

/** Remembers which item is the key of a big lock, and holds it while it is in */
public class TileEntityBigLock extends TileEntity
{
	private ItemStack key = ItemStack.field_190927_a;
	private ItemStack inserted = ItemStack.field_190927_a;
	
	public ItemStack getKeyItem(){ return inserted; }
	
	/** Takes one of the given stack in if it is the key, or the first key ever given */
	public boolean insertKey(ItemStack stack)
	{
		if(stack.func_190926_b() || !inserted.func_190926_b())
			return false;
		// Once a key is set, a stack must equal it both as an item and in its tag data; before
		// that, any non-empty stack is taken.
		if(!key.func_190926_b() && !(ItemStack.func_179545_c(key, stack) && ItemStack.func_77970_a(key, stack)))
			return false;
		inserted = stack.func_77979_a(1);
		if(key.func_190926_b())
			key = inserted.func_77946_l();
		func_70296_d();
		return true;
	}
	
	public ItemStack removeKey()
	{
		// Gives back whatever is in, or the empty stack if nothing is, and marks the tile changed
		// either way.
		ItemStack out = inserted;
		inserted = ItemStack.field_190927_a;
		func_70296_d();
		return out;
	}
	
	public void func_145839_a(NBTTagCompound compound)
	{
		super.func_145839_a(compound);
		key = new ItemStack(compound.func_74775_l("Key"));
		inserted = new ItemStack(compound.func_74775_l("Inserted"));
	}
	
	public NBTTagCompound func_189515_b(NBTTagCompound compound)
	{
		super.func_189515_b(compound);
		compound.func_74782_a("Key", key.func_77955_b(new NBTTagCompound()));
		compound.func_74782_a("Inserted", inserted.func_77955_b(new NBTTagCompound()));
		return compound;
	}
	
	public NBTTagCompound func_189517_E_(){ return func_189515_b(new NBTTagCompound()); }
	
	public SPacketUpdateTileEntity func_189518_D_(){ return new SPacketUpdateTileEntity(field_174879_c, 3, func_189517_E_()); }
	
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt){ func_145839_a(pkt.func_148857_g()); }
}
