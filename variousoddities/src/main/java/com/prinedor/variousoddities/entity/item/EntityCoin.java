/*
 * An item entity that, on the server, tells every player within 16 blocks a random heads or tails
 * result on the first tick it is on the ground. The landed flag is saved under "Landed", so a
 * reloaded coin that has already spoken stays quiet.
 */
package com.prinedor.variousoddities.entity.item;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;

/** A flipped coin: when it first lands, the players nearby are told heads or tails */
public class EntityCoin extends EntityItem
{
	private boolean landed = false;
	
	public EntityCoin(World worldIn)
	{
		super(worldIn);
	}
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if(!field_70170_p.field_72995_K && field_70122_E && !landed)
		{
			landed = true;
			// The entity's own name is passed as the translation argument.
			TextComponentTranslation result = new TextComponentTranslation(field_70146_Z.nextBoolean() ? "entity.varodd:coin.heads" : "entity.varodd:coin.tails", func_70005_c_());
			for(EntityPlayer player : field_70170_p.func_72872_a(EntityPlayer.class, func_174813_aQ().func_186662_g(16D)))
				player.func_145747_a(result);
		}
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.landed = compound.func_74767_n("Landed");
	}
	
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74757_a("Landed", landed);
	}
}
