/*
 * Defines an undead monster giant that targets players, villagers and iron golems, and that can
 * replace a living EntityGiant passed to func_70074_a with a new EntityGiantZombie. Spawn setup in
 * func_180482_a uses the difficulty value to roll a flag, a head count, equipment, an occasional
 * head item and two attribute modifiers. func_70601_bi adds light and sky checks ahead of the
 * superclass placement test.
 */
package com.prinedor.variousoddities.entity.hostile;

import com.prinedor.variousoddities.entity.AbstractGiant;
import com.prinedor.variousoddities.entity.passive.EntityGiant;
import com.prinedor.variousoddities.utility.VOHelper;

import java.util.Calendar;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityGiantZombie extends AbstractGiant
{
	public EntityGiantZombie(World worldIn)
	{
		super(worldIn);
	}

	@Override
	public void initOptionalAI()
	{
		// Priorities run from 1 to 3, and the villager and iron golem tasks share priority 3; the
		// boolean argument is true for players and golems but false for villagers.
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false, new Class[0]));
		this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
		this.field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget(this, EntityVillager.class, false));
		this.field_70715_bh.func_75776_a(3, new EntityAINearestAttackableTarget(this, EntityIronGolem.class, true));
	}
	
	public EnumCreatureType getCreatureType() { return EnumCreatureType.MONSTER; }
	
	@Override
	public EnumCreatureAttribute func_70668_bt()
	{
		return EnumCreatureAttribute.UNDEAD;
	}

	@Override
	public boolean hasSmallArms()
	{
		return false;
	}

	@Override
	public void setSmallArms(boolean smallArms){}

	protected void func_180429_a(BlockPos pos, Block blockIn)
	{ this.func_184185_a(this.getStepSound(), 0.15F, 1.0F); }
	
	
	public void func_70074_a(EntityLivingBase livingIn)
	{
		super.func_70074_a(livingIn);
		
		// Replacement needs NORMAL or HARD difficulty and an EntityGiant that is not already
		// UNDEAD.
		boolean difficulty = this.field_70170_p.func_175659_aa() == EnumDifficulty.NORMAL || this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD;
		boolean livingGiant = (livingIn instanceof EntityGiant && !VOHelper.isCreatureAttribute(livingIn, EnumCreatureAttribute.UNDEAD));
		if (difficulty && livingGiant)
		{
			// On NORMAL a coin flip skips the replacement, about half the time; on HARD it happens
			// whenever the checks above pass.
			if (this.field_70170_p.func_175659_aa() != EnumDifficulty.HARD && this.field_70146_Z.nextBoolean())
				return;
			
			EntityGiant giantLiving = (EntityGiant)livingIn;
			EntityGiantZombie giantZombie = new EntityGiantZombie(this.field_70170_p);
			// Copies state from the giant through func_82149_j, removes the giant and carries over
			// the func_175446_cd value, plus the two values read through func_95999_t and
			// func_174833_aM when func_145818_k_ holds, before spawning the replacement and firing
			// world event 1026 here.
			giantZombie.func_82149_j(giantLiving);
			this.field_70170_p.func_72900_e(giantLiving);
			giantZombie.func_94061_f(giantLiving.func_175446_cd());
			
			if (giantLiving.func_145818_k_())
			{
				giantZombie.func_96094_a(giantLiving.func_95999_t());
				giantZombie.func_174805_g(giantLiving.func_174833_aM());
			}
			
			this.field_70170_p.func_72838_d(giantZombie);
			this.field_70170_p.func_180498_a((EntityPlayer)null, 1026, new BlockPos(this), 0);
		}
	}
	
	protected void func_180481_a(DifficultyInstance difficulty)
	{
		super.func_180481_a(difficulty);
		// The chance is 5% on HARD and 1% otherwise; inside it, nextInt(3) == 0 picks the first
		// item one time in three and the second item two times in three.
		if (this.field_70146_Z.nextFloat() < (this.field_70170_p.func_175659_aa() == EnumDifficulty.HARD ? 0.05F : 0.01F))
		{
			if (this.func_70681_au().nextInt(3) == 0)
				this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151040_l));
			else
				this.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151037_a));
		}
	}
	
	protected boolean func_175448_a(ItemStack stack)
	{
		// Refuses a stack of Items.field_151110_aK only when func_70631_g_ and func_184218_aH both
		// hold; every other stack goes to the superclass.
		return stack.func_77973_b() == Items.field_151110_aK && this.func_70631_g_() && this.func_184218_aH() ? false : super.func_175448_a(stack);
	}

	@Override
	@Nullable
	public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
	{
		livingdata = super.func_180482_a(difficulty, livingdata);
		float f = difficulty.func_180170_c();
		// The flag is set with probability 0.55 × f, so f = 1 gives 55% and f = 0 never sets it.
		this.func_98053_h(this.field_70146_Z.nextFloat() < 0.55F * f);
		// nextInt(4) gives a head count from 0 to 3.
		setHeadCount(this.func_70681_au().nextInt(4));
		this.func_180481_a(difficulty);
		this.func_180483_b(difficulty);

		if (this.func_184582_a(EntityEquipmentSlot.HEAD).func_190926_b())
		{
			Calendar calendar = this.field_70170_p.func_83015_S();
			
			// Calendar months are zero-based, hence the + 1; on the matching day an empty head
			// slot gets an item 25% of the time (one block in 10% of those cases, the other in
			// 90%), and the head entry of field_184655_bs is set to 0.
			if (calendar.get(2) + 1 == 10 && calendar.get(5) == 31 && this.field_70146_Z.nextFloat() < 0.25F)
			{
				this.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(this.field_70146_Z.nextFloat() < 0.1F ? Blocks.field_150428_aP : Blocks.field_150423_aK));
				this.field_184655_bs[EntityEquipmentSlot.HEAD.func_188454_b()] = 0.0F;
			}
		}
		// Adds a random amount from 0 up to 0.05 with operation 0.
		this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111121_a(new AttributeModifier("Random spawn bonus", this.field_70146_Z.nextDouble() * 0.05000000074505806D, 0));

		// d0 ranges up to 1.5 × f and counts only above 1.0: with f = 1, a roll of 0.8 gives d0 =
		// 1.2 and the operation 2 modifier applies, while f at or below 2/3 can never exceed 1.0.
		double d0 = this.field_70146_Z.nextDouble() * 1.5D * (double)f;

		if (d0 > 1.0D)
			this.func_110148_a(SharedMonsterAttributes.field_111265_b).func_111121_a(new AttributeModifier("Random zombie-spawn bonus", d0, 2));

		return livingdata;
	}

	/** Checks if the entity's current position is a valid location to spawn this entity. */
	public boolean func_70601_bi()
	{ return isValidMobLightLevel() && hasSky() && super.func_70601_bi(); }
	
	/**
	 * Fixed at 7 whatever the difficulty or spawn rolls.
	 */
	public float getCR() { return 7F; }
}
