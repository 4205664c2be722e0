package com.prinedor.variousoddities.entity.passive;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.entity.EntityOddity;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** A Lim trader who changes coins up and down a tier (GUI 4), one customer at a time */
public class EntityLimMerchant extends EntityOddity
{
	public static final int GUI_ID = 4;
	
	@Nullable
	private EntityPlayer customer;
	
	public EntityLimMerchant(World worldIn)
	{
		super(worldIn);
		this.func_110163_bv();
	}
	
	public void func_70932_a_(@Nullable EntityPlayer player){ this.customer = player; }
	
	@Nullable
	public EntityPlayer func_70931_l_(){ return this.customer; }
	
	public boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		if(!func_70089_S() || (customer != null && customer != player) || player.func_70093_af())
			return super.func_184645_a(player, hand);
		if(!field_70170_p.field_72995_K)
		{
			func_70932_a_(player);
			player.openGui(VariousOddities.instance, GUI_ID, field_70170_p, func_145782_y(), 0, 0);
		}
		return true;
	}
	
	/** Stands still while trading, and lets go of a customer who died or walked off */
	protected void func_70619_bc()
	{
		if(customer != null && (!customer.func_70089_S() || customer.func_70068_e(this) > 64D))
			customer = null;
		if(customer != null)
		{
			func_70661_as().func_75499_g();
			func_70671_ap().func_75651_a(customer, 30F, 30F);
		}
		super.func_70619_bc();
	}
}
