/*
 * Holds one pact: its id, an array of tiers indexed by level, and an optional endgame. Callers use
 * the level directly as the tier index, so levels run from 0 to getMaxLevel(), and any other value
 * fails with an index error. The pact serialises to NBT as its id, its endgame name and its tier
 * list. The client rebuilds it from that compound and looks the endgame up again by name.
 */
package com.prinedor.variousoddities.pact;

import com.prinedor.variousoddities.api.pact.PactEndgame;
import com.prinedor.variousoddities.pact.criteria.PactCriterion;
import com.prinedor.variousoddities.pact.endgame.PactEndgames;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A pact definition: one tier per level from 0 to the max level, and an optional endgame.
 */
public class Pact
{
	public final ResourceLocation id;
	private final PactTier[] tiers;
	private final PactEndgame endgame;
	
	public Pact(ResourceLocation idIn, PactTier[] tiersIn, @Nullable PactEndgame endgameIn)
	{
		this.id = idIn;
		this.tiers = tiersIn;
		this.endgame = endgameIn;
	}
	
	/**
	 * Three tiers give a max level of 2. An empty tier array gives -1.
	 */
	public int getMaxLevel(){ return tiers.length - 1; }
	
	public PactTier[] getTiers(){ return tiers; }
	
	/** The criteria that complete the given level, as fresh copies */
	public Iterable<PactCriterion> getCriteria(int level){ return tiers[level].getCriteria(); }
	
	public boolean hasEndgame(){ return endgame != null; }
	
	public PactEndgame getEndgame(){ return endgame; }
	
	/** Gives the rewards of the given level, only on the server */
	public void addRewards(EntityPlayer player, int level)
	{
		if(player instanceof EntityPlayerMP)
			tiers[level].giveRewards((EntityPlayerMP)player);
	}
	
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		compound.func_74778_a("ID", id.toString());
		if(hasEndgame())
			compound.func_74778_a("Endgame", PactEndgames.getNameByEndgame(endgame).toString());
		NBTTagList tierList = new NBTTagList();
		for(PactTier tier : tiers)
			tierList.func_74742_a(tier.writeToNBT(new NBTTagCompound()));
		compound.func_74782_a("Tiers", tierList);
		return compound;
	}
	
	@SideOnly(Side.CLIENT)
	public static Pact readFromNBT(NBTTagCompound compound)
	{
		// 10 is the NBT compound tag type, so only compound entries are read. The list order is
		// kept, so each tier returns to its own level.
		NBTTagList tierList = compound.func_150295_c("Tiers", 10);
		PactTier[] tiers = new PactTier[tierList.func_74745_c()];
		for(int i=0; i<tiers.length; i++)
			tiers[i] = PactTier.readFromNBT(tierList.func_150305_b(i));
		PactEndgame endgame = compound.func_74764_b("Endgame") ? PactEndgames.getEndgameByName(new ResourceLocation(compound.func_74779_i("Endgame"))) : null;
		return new Pact(new ResourceLocation(compound.func_74779_i("ID")), tiers, endgame);
	}
}
