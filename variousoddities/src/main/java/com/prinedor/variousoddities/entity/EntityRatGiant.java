/*
 * A larger AbstractRat with its own attribute values that targets EntityOcelot, rolls only breeds
 * 2 and 3, and applies a stronger effect when PLAGUE. Setting its attack target also sets the same
 * target on nearby same-breed EntityRat through func_70624_b, while setAttackTargetNoRipple sets
 * only its own.
 */
package com.prinedor.variousoddities.entity;

import com.google.common.base.Predicate;
import com.prinedor.variousoddities.entity.inter.IOddityInfo;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

public class EntityRatGiant extends AbstractRat implements IOddityInfo
{
	public EntityRatGiant(World worldIn)
	{
		super(worldIn);
        this.func_70105_a(0.9F, 0.8F);
	}
	
	protected void func_110147_ax()
	{
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(15.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.25D);
	}
	
	public void initBaseAI()
	{
		super.initBaseAI();
		
        // Adds ocelots as targets at priority 2 of field_70715_bh, on top of the base AI.
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget<>(this, EntityOcelot.class, true));
	}
	
	public EnumCreatureType getCreatureType()
	{
        return EnumCreatureType.MONSTER;
    }
	
	@Override
	protected float func_70647_i() { return super.func_70647_i() * 0.75F; }
	
	/**
	 * One roll in five gives 3 and the rest give 2; no other value is returned.
	 */
	@Override
	public int getRandomBreed() { return func_70681_au().nextInt(5) == 0 ? 3 : 2; }
	
	@Override
    public boolean func_70652_k(Entity entityIn)
    {
        boolean hitSuccess = super.func_70652_k(entityIn);
        
        // Same rule as EntityRat, but the effect has amplifier 1.
        if(hitSuccess && getRatBreed() == EnumRatBreed.PLAGUE && entityIn instanceof EntityLivingBase)
        	((EntityLivingBase)entityIn).func_70690_d(new PotionEffect(MobEffects.field_76436_u, 10, 1));

        return hitSuccess;
    }
	
	@Override
    protected void func_82167_n(Entity entityIn)
    {
		// Rats are skipped here, matching EntityRat skipping giants.
		if(entityIn instanceof EntityRat)
			return;
		
		super.func_82167_n(entityIn);
    }
	
	public float func_70047_e()
    {
        // Eye height gains the full getStand, twice the small rat's factor.
        float y = super.func_70047_e() + 1F * this.getStand();
        return y;
    }
	
	@Override
	public List<EnumOddityInfo> getOptions() { return Arrays.asList(EnumOddityInfo.HOLD_ITEMS, EnumOddityInfo.DISPLAY_OPTIONS); }
	
	/**
	 * The target, null included, is copied to every EntityRat with the same getRatBreed() inside
	 * the box grown by func_72314_b(4, 2, 4). A null target therefore also clears theirs. Only
	 * EntityRat is selected, so the hand-off never reaches another giant and cannot recurse.
	 */
	public void func_70624_b(@Nullable EntityLivingBase targetIn)
	{
		this.setAttackTargetNoRipple(targetIn);
		
		List<Entity> nearbyRats = this.field_70170_p.func_175674_a(this, this.func_174813_aQ().func_72314_b((double)4.0F, (double)2.0F, (double)4.0F), new Predicate<Entity>()
		{
            public boolean apply(@Nullable Entity entityIn)
            {
                return entityIn instanceof EntityRat;
            }
        });
		
		for(Entity ent : nearbyRats)
		{
			EntityRat rat = (EntityRat)ent;
			
			// Rats of another breed keep their own target.
			if(rat.getRatBreed() != this.getRatBreed())
				continue;
			rat.func_70624_b(targetIn);
		}
	}
	
	/**
	 * Goes straight to the inherited setter, skipping the spread of the target to nearby rats.
	 */
	public void setAttackTargetNoRipple(@Nullable EntityLivingBase targetIn) { super.func_70624_b(targetIn); }
}
