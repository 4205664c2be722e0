/*
 * A mount that is rideable once tamed and saddled and can take a chest. Feeding it one of three
 * meats costs one item unless the player is in creative. The server then either heals a tame, hurt
 * warg by 4, or gives an untamed one a one-in-five taming roll and sends seven particle packets,
 * flagged with the outcome, to nearby clients. Its only target task is revenge, and a tame warg
 * drops any target that is its owner.
 */
package com.prinedor.variousoddities.entity.mount;

import com.prinedor.variousoddities.entity.AbstractMount;
import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.particle.PacketTameParticles;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAIHurtByTarget;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** A great wolf that can be tamed with meat, saddled, chested and ridden */
public class EntityWarg extends AbstractMount
{
	/** Meat */
	private static final List<Item> TAMING_ITEMS = Arrays.asList(Items.field_151082_bd, Items.field_151147_al, Items.field_179561_bm);
	
	public EntityWarg(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1.2F, 1.4F);
	}
	
	protected void func_184651_r()
	{
		super.func_184651_r();
		this.field_70714_bg.func_75776_a(2, new EntityAIAttackMelee(this, 1.2D, false));
	}
	
	public void initBaseAI()
	{
		this.field_70715_bh.func_75776_a(1, new EntityAIHurtByTarget(this, false));
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(30D);
		this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(6D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
	}
	
	public int getGuiID(){ return 6; }
	
	public boolean isMountable(){ return isTame() && isSaddled(); }
	
	public boolean canBeChested(){ return true; }
	
	public boolean isTamingItem(ItemStack stack){ return TAMING_ITEMS.contains(stack.func_77973_b()); }
	
	/** Meat tames an untamed warg 1 time in 5 and heals a tame one by 4 */
	public boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		ItemStack heldStack = player.func_184586_b(hand);
		// Other items, and meat offered to a tame warg already at full health, fall through to the
		// parent's handling.
		if(!isTamingItem(heldStack) || (isTame() && func_110143_aJ() >= func_110138_aP()))
			return super.func_184645_a(player, hand);
		
		if(!player.func_184812_l_())
			heldStack.func_190918_g(1);
		// The client consumes the item too, so both sides match, but the roll and its effects
		// happen only on the server.
		if(field_70170_p.field_72995_K)
			return true;
		if(isTame())
			func_70691_i(4F);
		else
		{
			// nextInt(5) is 0 for one value in five, a 20% chance per meat.
			boolean tamed = field_70146_Z.nextInt(5) == 0;
			if(tamed)
			{
				setTamedBy(player);
				func_70624_b(null);
			}
			for(int i=0; i<7; i++)
				PacketHandler.sendToNearby(new PacketTameParticles(field_70165_t + (field_70146_Z.nextDouble() - 0.5D) * field_70130_N * 2D, field_70163_u + 0.5D + field_70146_Z.nextDouble() * field_70131_O, field_70161_v + (field_70146_Z.nextDouble() - 0.5D) * field_70130_N * 2D, tamed), field_70170_p, this);
		}
		return true;
	}
	
	/** A tame warg doesn't turn on its owner */
	public void func_70624_b(EntityLivingBase target)
	{
		// The owner check compares unique ids; a null target, or any target of an untamed warg,
		// passes through unchanged.
		super.func_70624_b(target != null && isTame() && target.func_110124_au().equals(getOwnerUniqueId()) ? null : target);
	}
}
