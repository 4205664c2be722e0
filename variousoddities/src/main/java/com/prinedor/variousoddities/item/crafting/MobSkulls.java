/*
 * Adds three tokens on one item, told apart by meta, so each matches a single damage value. A
 * token added after EggInscriptions.init has read getMobs gets no attack inscription from that
 * pass.
 */
package com.prinedor.variousoddities.item.crafting;

import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;

/** Heads as mob tokens: skeleton skull (0), zombie head (2), player head (3) */
public class MobSkulls
{
	public static void init()
	{
		MobTokens.addToken(Items.field_151144_bL, 0, EntitySkeleton.class);
		MobTokens.addToken(Items.field_151144_bL, 2, EntityZombie.class);
		MobTokens.addToken(Items.field_151144_bL, 3, EntityPlayer.class);
	}
}
