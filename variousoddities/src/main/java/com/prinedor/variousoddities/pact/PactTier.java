/*
 * One pact level, pairing the rewards given on reaching it with the named criteria for the next
 * level. The criteria map is shared by every player of the pact, so getCriteria hands out copies
 * rather than the stored objects. The tier writes its criteria list to NBT and its rewards into
 * the same compound, and the client rebuilds the tier from that compound.
 */
package com.prinedor.variousoddities.pact;

import com.prinedor.variousoddities.pact.criteria.CriterionType;
import com.prinedor.variousoddities.pact.criteria.PactCriterion;
import com.prinedor.variousoddities.pact.rewards.PactRewards;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * One level of a pact: the rewards given on reaching it and the criteria to complete for the next.
 */
public class PactTier
{
	private final Map<String, PactCriterion> criteria;
	private final PactRewards rewards;
	
	public PactTier(Map<String, PactCriterion> criteriaIn, PactRewards rewardsIn)
	{
		this.criteria = criteriaIn;
		this.rewards = rewardsIn;
	}
	
	public void giveRewards(EntityPlayerMP player){ rewards.apply(player); }
	
	public void takeRewards(EntityPlayerMP player){ rewards.remove(player); }
	
	public PactRewards getRewards(){ return rewards; }
	
	/** Fresh copies with no progress, so a player's progress never changes the pact itself */
	public List<PactCriterion> getCriteria()
	{
		List<PactCriterion> list = new ArrayList<>();
		for(PactCriterion criterion : criteria.values())
			list.add(new PactCriterion(criterion.name, criterion.getType(), criterion.initialCount(), criterion.getConditions().func_74737_b()));
		return list;
	}
	
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		NBTTagList criteriaList = new NBTTagList();
		for(PactCriterion criterion : criteria.values())
			criteriaList.func_74742_a(CriterionType.criteriaToNBT(criterion));
		compound.func_74782_a("Criteria", criteriaList);
		// The rewards write into the same compound, and that compound is what is returned.
		return rewards.writeToNBT(compound);
	}
	
	@SideOnly(Side.CLIENT)
	public static PactTier readFromNBT(NBTTagCompound compound)
	{
		// Rewards are read from a list of compounds under the key "rewards", so PactRewards must
		// store them there. A missing key yields an empty list.
		return new PactTier(CriterionType.criteriaFromNBT(compound.func_150295_c("Criteria", 10)), PactRewards.readFromNBT(compound.func_150295_c("rewards", 10)));
	}
}
