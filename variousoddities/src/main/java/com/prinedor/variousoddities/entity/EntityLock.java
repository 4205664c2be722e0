/*
 * Keeps a block shut by cancelling any right-click on a block whose cube a lock entity overlaps.
 * The lock is removed, dropping its held item, when it is hit or when the block at its own
 * position is air. The held stack is saved and loaded under the Lock key.
 */
package com.prinedor.variousoddities.entity;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** A lock hung on a block: the block can't be opened while it hangs, and breaking it drops the lock */
@Mod.EventBusSubscriber
public class EntityLock extends Entity
{
	private ItemStack lock = ItemStack.field_190927_a;
	
	public EntityLock(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.5F, 0.5F);
		// Without gravity the lock stays where it is placed instead of falling.
		this.func_189654_d(true);
	}
	
	protected void func_70088_a(){ }
	
	public boolean func_70067_L(){ return !field_70128_L; }
	
	/** Falls off, dropping the lock, when hit or when its block is gone */
	public boolean func_70097_a(DamageSource source, float amount)
	{
		// Any hit on the server breaks it, whatever the damage amount. The isDead check keeps one
		// lock from dropping its item twice.
		if(!field_70170_p.field_72995_K && !field_70128_L)
			breakLock();
		return true;
	}
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if(!field_70170_p.field_72995_K && field_70170_p.func_175623_d(new BlockPos(this)))
			breakLock();
	}
	
	private void breakLock()
	{
		if(!lock.func_190926_b())
			func_70099_a(lock, 0F);
		func_70106_y();
	}
	
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event)
	{
		// Any lock whose box overlaps the clicked block's full cube cancels the click, on
		// whichever side the event fires.
		if(!event.getWorld().func_72872_a(EntityLock.class, new AxisAlignedBB(event.getPos())).isEmpty())
			event.setCanceled(true);
	}
	
	protected void func_70037_a(NBTTagCompound compound)
	{
		this.lock = new ItemStack(compound.func_74775_l("Lock"));
	}
	
	protected void func_70014_b(NBTTagCompound compound)
	{
		compound.func_74782_a("Lock", lock.func_77955_b(new NBTTagCompound()));
	}
}
