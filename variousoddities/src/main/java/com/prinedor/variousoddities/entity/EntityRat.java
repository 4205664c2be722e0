/*
 * A small AbstractRat that flees EntityOcelot, follows giants through EntityAIRatFollowGiant, and
 * may roll the PLAGUE breed, whose hits add MobEffects.field_76436_u. Using a matching spawn egg
 * on it replaces it with an EntityRatGiant that keeps its breed and eye glow.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.entity.ai.EntityAIRatFollowGiant;
import com.prinedor.variousoddities.entity.inter.IOddityInfo;
import com.prinedor.variousoddities.init.EntitiesVO;
import com.prinedor.variousoddities.item.ItemEggVO;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAvoidEntity;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityRat extends AbstractRat implements IOddityInfo
{
	public EntityRat(World worldIn)
	{
		super(worldIn);
        this.func_70105_a(0.5F, 0.2F);
	}
	
	protected void func_110147_ax()
	{
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.265D);
	}
	
	@Override
	protected void func_184651_r()
	{
		super.func_184651_r();
		
        this.field_70714_bg.func_75776_a(3, new EntityAIAvoidEntity<>(this, EntityOcelot.class, 6.0F, (double)1.0F, 1.2D));
		
		this.field_70714_bg.func_75776_a(4, new EntityAIRatFollowGiant(this, (double)1.25F));
	}
	
	public EnumCreatureType getCreatureType()
	{
        return EnumCreatureType.MONSTER;
    }
	
	@Override
	protected float func_70647_i() { return super.func_70647_i() * 1.25F; }
	
	/**
	 * One roll in 20 gives PLAGUE's id; otherwise a separate roll picks 0, 1 or 2.
	 */
	@Override
	public int getRandomBreed() { return func_70681_au().nextInt(20) == 0 ? EnumRatBreed.getID(EnumRatBreed.PLAGUE) : func_70681_au().nextInt(3); }
	
	@Override
    public boolean func_70652_k(Entity entityIn)
    {
        boolean hitSuccess = super.func_70652_k(entityIn);
        
        // The effect, with duration 10, is applied only when super reports a landed hit, the rat
        // is PLAGUE and the target is living.
        if(hitSuccess && getRatBreed() == EnumRatBreed.PLAGUE && entityIn instanceof EntityLivingBase)
        	((EntityLivingBase)entityIn).func_70690_d(new PotionEffect(MobEffects.field_76436_u, 10));

        return hitSuccess;
    }
	
	@Override
    protected void func_82167_n(Entity entityIn)
    {
		// Contact with giants is ignored here, and EntityRatGiant ignores rats in turn.
		if(entityIn instanceof EntityRatGiant)
			return;
		
		super.func_82167_n(entityIn);
    }
	
	public float func_70047_e()
    {
        // Eye height rises by half of getStand, so a getStand of 1 adds 0.5.
        float y = super.func_70047_e() + 0.5F * this.getStand();
        return y;
    }
	
	@Override
	public boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		ItemStack heldItem = player.func_184586_b(hand);
		// An empty hand goes straight to the inherited interaction.
		if(heldItem.func_190926_b())
			return super.func_184645_a(player, hand);
		
		if(ItemEggVO.isItemEgg(heldItem.func_77973_b()))
		{
			ResourceLocation name = ItemMonsterPlacer.func_190908_h(heldItem);
			// Either this rat's own egg or the giant's egg triggers the swap, and only when
			// field_72995_K is false; in every other case the inherited handler runs.
			if((name.equals(EntitiesVO.getEntityResourceFromClass(this.getClass())) || name.equals(EntitiesVO.getEntityResourceFromClass(EntityRatGiant.class))) && !this.field_70170_p.field_72995_K)
			{
				EntityRatGiant newRat = new EntityRatGiant(this.field_70170_p);
				newRat.setBreed(getBreed());
				newRat.setEyesGlow(getEyesGlow());
				// The giant takes this rat's position and rotation before the rat is removed and
				// the giant is added to the world.
				newRat.func_70080_a(this.field_70165_t, this.field_70163_u, this.field_70161_v, this.field_70177_z, this.field_70125_A);
				this.func_70106_y();
				this.field_70170_p.func_72838_d(newRat);
				// The egg is used up unless field_75098_d is set on the player's field_71075_bZ.
				if(!player.field_71075_bZ.field_75098_d)
					heldItem.func_190918_g(1);
				
				return false;
			}
		}
		return super.func_184645_a(player, hand);
	}
	
	@Override
	public List<EnumOddityInfo> getOptions() { return Arrays.asList(EnumOddityInfo.HOLD_ITEMS, EnumOddityInfo.DISPLAY_OPTIONS); }
}
