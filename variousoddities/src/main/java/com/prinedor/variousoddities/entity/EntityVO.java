/*
 * A wandering creature whose constructor passes 0.6 and 1.95 to func_70105_a, whose goals sit at
 * priorities 0, 6, 7 and 8, and whose attributes get base values 0.25 and 3. Its melee hit reads
 * the field_111264_e attribute and adds enchantment bonuses from the held item. Only when the hit
 * is accepted does it apply knockback, fire and a chance to disable a raised shield.
 */
package com.prinedor.variousoddities.entity;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class EntityVO extends EntityCreature
{
	public EntityVO(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.6F, 1.95F);
	}
	
	@Override
	protected void func_184651_r()
	{
		this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(6, new EntityAIWanderAvoidWater(this, 1.0D));
		this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
		this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
	}

	@Override
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// field_111264_e is registered first so that the lookup which sets its base of 3 finds it.
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3D);
	}
	
	/**
	 * Movement update
	 */
	@Override
	public void func_70636_d()
	{
        this.func_82168_bl();
		super.func_70636_d();
	}
	
	/**
	 * Attacks target entity
	 */
	@Override
    public boolean func_70652_k(Entity entityIn)
    {
		float baseDamage = (float)this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		int knockback = 0;

		if (entityIn instanceof EntityLivingBase)
		{
			// With the base of 3 and a bonus of 1.25 from this call, 4.25 is passed as the damage.
			baseDamage += EnchantmentHelper.func_152377_a(this.func_184614_ca(), ((EntityLivingBase)entityIn).func_70668_bt());
			knockback += EnchantmentHelper.func_77501_a(this);
		}

		boolean hitSuccess = entityIn.func_70097_a(DamageSource.func_76358_a(this), baseDamage);

		if (hitSuccess)
		{
			if (knockback > 0 && entityIn instanceof EntityLivingBase)
			{
				((EntityLivingBase)entityIn).func_70653_a(this, (float)knockback * 0.5F, (double)MathHelper.func_76126_a(this.field_70177_z * 0.017453292F), (double)(-MathHelper.func_76134_b(this.field_70177_z * 0.017453292F)));
				this.field_70159_w *= 0.6D;
				this.field_70179_y *= 0.6D;
			}

			int fireAspect = EnchantmentHelper.func_90036_a(this);

			if (fireAspect > 0)
			{
				// Each fire level gives 4, so level 2 passes 8.
				entityIn.func_70015_d(fireAspect * 4);
			}

			if (entityIn instanceof EntityPlayer)
			{
				EntityPlayer entityplayer = (EntityPlayer)entityIn;
				ItemStack heldItemMain = this.func_184614_ca();
				// When nothing is raised, the empty stack makes the check below fail.
				ItemStack playerShield = entityplayer.func_184587_cr() ? entityplayer.func_184607_cu() : ItemStack.field_190927_a;

				if (!heldItemMain.func_190926_b() && !playerShield.func_190926_b() && heldItemMain.func_77973_b().canDisableShield(heldItemMain, playerShield, entityplayer, this) && playerShield.func_77973_b().isShield(playerShield, entityplayer))
				{
					// Level 0 gives a 25% chance; level 2 gives 0.25 + 0.10 = 35%.
					float shieldEfficiency = 0.25F + (float)EnchantmentHelper.func_185293_e(this) * 0.05F;

					if (this.field_70146_Z.nextFloat() < shieldEfficiency)
					{
						entityplayer.func_184811_cZ().func_185145_a(playerShield.func_77973_b(), 100);
						this.field_70170_p.func_72960_a(entityplayer, (byte)30);
					}
				}
			}

			// Runs only after an accepted hit.
			this.func_174815_a(this, entityIn);
		}

		return hitSuccess;
	}
}
