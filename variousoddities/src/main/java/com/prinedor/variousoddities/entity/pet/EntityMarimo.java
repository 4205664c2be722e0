/*
 * A small entity whose dye color, rare magic flag and recharge counter live in synced data and are
 * saved under Color, Mystic and Recharge. A player holding a matching potion can turn it into a
 * moss bottle item that carries the color and flag. The magic flag is rolled 1 in 50 from a Random
 * seeded by the low bits of func_110124_au(). While func_70090_H() is true, it drifts and slowly
 * turns on the server. A magical one supplies one unit of power, after which a 48000-step
 * countdown runs back to zero in func_70636_d.
 */
package com.prinedor.variousoddities.entity.pet;

import com.prinedor.variousoddities.api.entity.IMysticMob;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.utility.DataHelper;

import java.util.Random;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.init.PotionTypes;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.PotionUtils;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityMarimo extends EntityLivingBase implements IMysticMob
{
	private static final DataParameter<Integer> DYE_COLOR = EntityDataManager.func_187226_a(EntityMarimo.class, DataSerializers.field_187192_b);
	public static final DataParameter<Byte> MYSTIC = EntityDataManager.func_187226_a(EntityMarimo.class, DataSerializers.field_187191_a);
	public static final DataParameter<Integer> RECHARGE = EntityDataManager.func_187226_a(EntityMarimo.class, DataSerializers.field_187192_b);
	/**
	 * These are not saved, so after loading both start at 0, and in water the entity turns toward
	 * 0 until a new target is drawn.
	 */
	private float targetYaw, targetPitch;
	private Random random;
	
	public EntityMarimo(World worldIn)
	{
		super(worldIn);
		func_70105_a(0.5F, 0.5F);
		random = new Random(func_110124_au().getLeastSignificantBits());
	}
	
	@Override
	protected void func_70088_a()
	{
		super.func_70088_a();
		// The Random is set here as well as in the constructor, so it exists before the MYSTIC
		// roll below even if this method runs before the constructor body.
		random = new Random(func_110124_au().getLeastSignificantBits());
		func_184212_Q().func_187214_a(DYE_COLOR, EnumDyeColor.GREEN.func_176765_a());
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), MYSTIC, random.nextInt(50) == 0);
		func_184212_Q().func_187214_a(RECHARGE, Integer.valueOf(0));
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5D);
	}
	
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74768_a("Color", getColor().func_176765_a());
	    compound.func_74757_a("Mystic", isMagical());
		compound.func_74768_a("Recharge", func_184212_Q().func_187225_a(RECHARGE));
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		setColor(compound.func_74762_e("Color"));
		setMagical(compound.func_74767_n("Mystic"));
		func_184212_Q().func_187227_b(RECHARGE, compound.func_74762_e("Recharge"));
	}
	
	public Iterable<ItemStack> func_184193_aE(){ return NonNullList.func_191197_a(4, ItemStack.field_190927_a); }
	
	public ItemStack func_184582_a(EntityEquipmentSlot slotIn){ return ItemStack.field_190927_a; }
	
	public void func_184201_a(EntityEquipmentSlot slotIn, ItemStack stack){}
	
	public EnumHandSide func_184591_cq(){ return EnumHandSide.RIGHT; }
	
	public EnumActionResult func_184199_a(EntityPlayer player, Vec3d vec, EnumHand hand)
	{
		ItemStack itemstack = player.func_184586_b(hand);
		// Only that potion item with that exact potion type is accepted: one is consumed, the
		// player gets the stack from getItemStack, and func_70106_y is called. Any other stack
		// returns FAIL and changes nothing.
		if(itemstack.func_77973_b() == Items.field_151068_bn && PotionUtils.func_185191_c(itemstack) == PotionTypes.field_185230_b)
		{
			itemstack.func_190918_g(1);
			player.func_191521_c(getItemStack());
			func_70106_y();
			return EnumActionResult.SUCCESS;
		}
		return EnumActionResult.FAIL;
	}
	
	public ItemStack getItemStack()
	{
		ItemStack bottle = new ItemStack(VOItems.MOSS_BOTTLE);
		if(func_145818_k_())
			bottle.func_151001_c(func_95999_t());
		// Any tag the stack already has is extended rather than replaced. The Color and Mystic
		// keys match the ones the entity saves, while Recharge is not written.
		NBTTagCompound stackData = bottle.func_77942_o() ? bottle.func_77978_p() : new NBTTagCompound();
		stackData.func_74768_a("Color", getColor().func_176765_a());
		stackData.func_74757_a("Mystic", isMagical());
		bottle.func_77982_d(stackData);
		return bottle;
	}
	
	public boolean func_70648_aU(){ return true; }
	
	public void func_70636_d()
	{
		super.func_70636_d();
		// With func_70090_H() and func_190530_aW() both false and field_70172_ad at zero, it takes
		// 1 point from field_76369_e. Otherwise, with func_70090_H() true and below
		// func_110138_aP(), it regains 1 only when func_82737_E() is a multiple of 1200, e.g. at
		// 2400 but not at 2401.
		if(!func_70090_H() && !func_190530_aW() && field_70172_ad == 0)
			func_70097_a(DamageSource.field_76369_e, 1.0F);
		else if(func_70090_H() && func_110143_aJ() < func_110138_aP() && func_130014_f_().func_82737_E() % 1200L == 0L)
			func_70691_i(1.0F);
		
		if(func_70090_H() && func_70089_S() && !func_130014_f_().field_72995_K)
		{
			// A 1 in 100 chance per call nudges motion by at most 0.025 on each horizontal axis
			// and 0.0125 vertically.
			if(random.nextInt(100) == 0)
			{
				field_70159_w += (random.nextDouble() - 0.5D) * 0.05D;
				field_70181_x += (random.nextDouble() - 0.5D) * 0.025D;
				field_70179_y += (random.nextDouble() - 0.5D) * 0.05D;
			}
			// About once per 1200 calls, new targets are drawn, each clamped by limitAngle to
			// within 180 of the current angle.
			if(random.nextInt(1200) == 0)
			{
				targetYaw = limitAngle(field_70759_as, random.nextFloat() * 360F, 180F);
				targetPitch = limitAngle(field_70125_A, random.nextFloat() * 360F, 180F);
			}
			// Each call then turns at most 0.5 toward the target, so a 90 degree change takes 180
			// calls.
			if(field_70759_as != targetYaw)
				field_70759_as = limitAngle(field_70759_as, targetYaw, 0.5F);
			if(field_70125_A != targetPitch)
				field_70125_A = limitAngle(field_70125_A, targetPitch, 0.5F);
		}
		if(isMagical())
		{
			if(canProvidePower())
			{
				if(func_130014_f_().field_72995_K && func_70681_au().nextInt(50) == 0)
					for(int i=0; i<2; ++i)
						func_130014_f_().func_175688_a(EnumParticleTypes.PORTAL, field_70165_t + (random.nextDouble() - 0.5D) * field_70130_N, field_70163_u + random.nextDouble() * field_70131_O - 0.25D, field_70161_v + (random.nextDouble() - 0.5D) * field_70130_N, (random.nextDouble() - 0.5D) * 2.0D, -random.nextDouble(), (random.nextDouble() - 0.5D) * 2.0D, new int[0]);
			}
			else
			{
				int charge = func_184212_Q().func_187225_a(RECHARGE);
				if(!func_130014_f_().field_72995_K)
					if(charge != 0)
					{
						// Subtracting the sign moves the counter one step toward zero from either
						// side, so the 48000 set by setRecharge takes 48000 server calls to clear.
						// Because the value is synced, the client sees when power is ready again.
						charge = (int)(charge - Math.signum(charge));
						func_184212_Q().func_187227_b(RECHARGE, charge);
					}
			}
		}
	}
	
	public void setColor(int color){ func_184212_Q().func_187227_b(DYE_COLOR, color); }
	
	public void setColor(EnumDyeColor colorIn){ setColor(colorIn.func_176765_a()); }
	
	public EnumDyeColor getColor(){ return EnumDyeColor.func_176764_b(func_184212_Q().func_187225_a(DYE_COLOR)); }
	
	public void func_191986_a(float strafe, float vertical, float forward)
	{
		// This branch multiplies motion by about 0.9 after each move, so without new input a speed
		// halves in about seven calls (0.9^7 ≈ 0.48).
		if(func_70613_aW() && func_70090_H())
		{
			func_191958_b(strafe, vertical, forward, 0.1F);
			func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
			field_70159_w *= 0.8999999761581421D;
			field_70181_x *= 0.8999999761581421D;
			field_70179_y *= 0.8999999761581421D;
		}
		else
			super.func_191986_a(strafe, vertical, forward);
	}
	
	protected float limitAngle(float sourceAngle, float targetAngle, float maximumChange)
	{
	    // The difference passes through MathHelper.func_76142_g and is clamped to plus or minus
	    // maximumChange. A sum below 0 or above 360 is shifted by one full turn.
	    float f = MathHelper.func_76142_g(targetAngle - sourceAngle);
	    f = Math.max(-maximumChange, Math.min(maximumChange, f));
	    float result = sourceAngle + f;
	    if(result < 0.0F)
	        result += 360.0F;
	    else
	    	if(result > 360F)
	    		result -= 360F;
	    return result;
	}
	
	protected boolean func_70041_e_(){ return false; }
	
	/**
	 * Power is all or nothing: total power is 1, and any usePower call, whatever the amount,
	 * starts the full 48000 recharge, during which this returns false.
	 */
	public boolean canProvidePower(){ return isMagical() && func_184212_Q().func_187225_a(RECHARGE) == 0; }
	
	public int getTotalPower(){ return 1; }
	
	public void setRecharge(){ func_184212_Q().func_187227_b(RECHARGE, 48000); }
	
	public void usePower(int amount){ setRecharge(); }
	
	public boolean isMagical(){ return DataHelper.Booleans.getBooleanByte(func_184212_Q(), MYSTIC); }
	
	public void setMagical(boolean magical){ DataHelper.Booleans.setBooleanByte(func_184212_Q(), magical, MYSTIC); }
}
