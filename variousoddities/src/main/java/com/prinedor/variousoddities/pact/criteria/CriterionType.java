/*
 * Decides whether a game event satisfies a pact criterion, and builds the text that describes that
 * criterion. Each constant owns one handler. Callers pass the server world, the criterion's
 * condition compound and an event-specific context array to test, and the handler casts that array
 * by position. criteriaFromJson and criteriaFromNBT build PactCriterion maps keyed by criterion
 * name, and criteriaToNBT writes the keys that criteriaFromNBT reads back.
 */
package com.prinedor.variousoddities.pact.criteria;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.utility.VOHelper;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.critereon.DistancePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.PotionType;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.DimensionType;
import net.minecraft.world.WorldServer;

public enum CriterionType
{
	BRED_ANIMAL(new ICriterionHandler()
	{
		public boolean test(WorldServer world, NBTTagCompound conditions, Object... context)
		{
			// Context order is player, first parent, second parent, child. The child predicate is
			// checked first so a wrong child fails before any parent check.
			EntityPredicate child = PactCriteriaUtils.getEntity(conditions.func_74775_l("child"));
			EntityPredicate parent = PactCriteriaUtils.getEntity(conditions.func_74775_l("parent"));
			EntityPredicate partner = PactCriteriaUtils.getEntity(conditions.func_74775_l("partner"));
			EntityPlayerMP player = (EntityPlayerMP)context[0];
			EntityAnimal parent1 = (EntityAnimal)context[1];
			EntityAnimal parent2 = (EntityAnimal)context[2];
			EntityAnimal entityanimal = (EntityAnimal)context[3];
			
			if(!child.func_192482_a(player, entityanimal)) return false;
			
			// Parents match in either order: if "parent" fits the second parent and "partner" fits
			// the first, the second clause passes.
			return
				parent.func_192482_a(player, parent1) && partner.func_192482_a(player, parent2) ||
				parent.func_192482_a(player, parent2) && partner.func_192482_a(player, parent1);
		}
	}),
	BREWED_POTION(new ICriterionHandler()
	{
		public boolean test(WorldServer world, NBTTagCompound conditions, Object... context)
		{
			PotionType potion = PactCriteriaUtils.getPotion(conditions);
			PotionType potionBrewed = (PotionType)context[0];
			
			// A missing potion condition yields null, which accepts any brewed potion.
			return potion == null || potion == potionBrewed;
    	}
	}),
	CHANGED_DIMENSION(new ICriterionHandler()
	{
		public boolean test(WorldServer world, NBTTagCompound conditions, Object... context)
		{
			DimensionType from = PactCriteriaUtils.getDimension("from", conditions);
			DimensionType to = PactCriteriaUtils.getDimension("to", conditions);
			DimensionType fromDim = (DimensionType)context[0];
			DimensionType toDim = (DimensionType)context[1];
			
			// Each side is a wildcard when its condition is absent, so a criterion with only "to"
			// set passes for any origin dimension.
			if(!(from == null || from == fromDim)) return false;
			else if(!(to == null || to == toDim)) return false;
			else return true;
    	}
	}),
	CONSUME_ITEM(new ICriterionHandler()
	{
		public boolean test(WorldServer world, NBTTagCompound conditions, Object... context)
		{
			ItemStack stack = (ItemStack)context[0];
			// The whole condition compound is read as one item predicate rather than a nested
			// "item" key.
			ItemPredicate item = PactCriteriaUtils.getItem(conditions);
			
			return item.func_192493_a(stack);
    	}
	}),
	IMPOSSIBLE(new ICriterionHandler()
	{
		public boolean test(WorldServer world, NBTTagCompound conditions, Object... context)
		{
			// Never passes, so a criterion of this type can't be completed by events.
			return false;
    	}
	}),
	/**
	 * KILL and KILLED share handler logic but hold separate instances; their text differs only by
	 * the key that translateName derives from the constant's name.
	 */
	KILL(new PactCriteriaKilled()),
	KILLED(new PactCriteriaKilled()),
	LOCATION(new PactCriteriaLocation()),
	NETHER_TRAVEL(new ICriterionHandler()
	{
		public boolean test(WorldServer world, NBTTagCompound conditions, Object... context)
		{
			LocationPredicate entered = PactCriteriaUtils.getLocation(conditions.func_74775_l("entered"));
			LocationPredicate exited = PactCriteriaUtils.getLocation(conditions.func_74775_l("exited"));
			DistancePredicate distance = PactCriteriaUtils.getDistance(conditions.func_74775_l("distance"));
			
			EntityPlayerMP player = (EntityPlayerMP)context[0];
			// The exit point is the player's current position, while the entry point is the
			// position the player stored when entering the Nether.
			double x = player.field_70165_t, y = player.field_70163_u, z = player.field_70161_v;
			Vec3d enteredNetherPosition = player.func_193106_Q();
			
			if(!entered.func_193452_a(world, enteredNetherPosition.field_72450_a, enteredNetherPosition.field_72448_b, enteredNetherPosition.field_72449_c)) return false;
			if(!exited.func_193452_a(world, x, y, z)) return false;
			// The distance is measured between the entry point and the current position, and it is
			// checked only after both location tests pass.
			return distance.func_193422_a(enteredNetherPosition.field_72450_a, enteredNetherPosition.field_72448_b, enteredNetherPosition.field_72449_c, x, y, z);
    	}
	}),
	PLACED_BLOCK(new ICriterionHandler()
	{
		public boolean test(WorldServer world, NBTTagCompound conditions, Object... context)
		{
			// With no "block" key, block stays null and any block type is accepted.
			Block block = conditions.func_74764_b("block") ? PactCriteriaUtils.getBlock(conditions.func_74779_i("block")) : null;
			// Properties are read only when "state" is a compound tag (type 10), and they are
			// resolved against the chosen block.
			Map<IProperty<?>, Object> properties = conditions.func_150297_b("state", 10) ? PactCriteriaUtils.getBlockProperties(block, conditions.func_74775_l("state")) : null;
			LocationPredicate location = PactCriteriaUtils.getLocation(conditions.func_74775_l("location"));
			ItemPredicate item = PactCriteriaUtils.getItem(conditions.func_74775_l("item"));
			// Context order is placed state, position, and the item stack used.
			IBlockState state = (IBlockState)context[0];
			BlockPos pos = (BlockPos)context[1];
			ItemStack itemIn = (ItemStack)context[2];
			
			if(block != null && state.func_177230_c() != block)
				return false;
			
			
			if(properties != null)
			{
				for(Map.Entry<IProperty<?>, Object> map : properties.entrySet())
                {
					Object value = state.func_177229_b((IProperty)map.getKey());
					
					// Each listed property must hold exactly the configured value; the first
					// mismatch rejects the placement.
					if(value != map.getValue())
						return false;
                }
			}
			
			if(!location.func_193453_a(world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p())) return false;
			else return item.func_192493_a(itemIn);
    	}
	}),
	/**
	 * Shares the location handler, so the caller passes the bed's coordinates as three doubles.
	 */
	SLEPT_IN_BED(new PactCriteriaLocation()),
	TAME_ANIMAL(new ICriterionHandler()
	{
		public boolean test(WorldServer world, NBTTagCompound conditions, Object... context)
		{
			EntityPredicate entity = PactCriteriaUtils.getEntity(conditions.func_74775_l("entity"));
			EntityPlayerMP player = (EntityPlayerMP)context[0];
			EntityAnimal animal = (EntityAnimal)context[1];
			
			return entity.func_192482_a(player, animal);
    	}
	}),
	TICK(new ICriterionHandler()
	{
		public boolean test(WorldServer world, NBTTagCompound conditions, Object... context)
		{
			// Any tick counts, so progress here is simply elapsed ticks.
			return true;
    	}
		
		// Display progress and initial count as formatted time (ticks converted to seconds)
		public String translate(EntityPlayer par1Player, CriterionType par2Type, int progress, int initialCount, NBTTagCompound conditions)
		{
			// Ticks become whole seconds by floor division by 20: progress 59 gives 2 seconds, and
			// 100 gives 5.
			return I18n.func_135052_a(par2Type.translateName(),
				VOHelper.getFormattedTime(Math.floorDiv(progress, 20)),
				VOHelper.getFormattedTime(Math.floorDiv(initialCount, 20))
				);
		}
	});
	
	/**
	 * Set once per constant; every test and translate call goes through it.
	 */
	private final ICriterionHandler handler;
	
	private CriterionType(ICriterionHandler handlerIn)
	{
		this.handler = handlerIn;
	}
	
	public boolean test(WorldServer world, NBTTagCompound conditions, Object... context)
	{
		return handler.test(world, conditions, context);
	}
	
	/**
	 * Passes this constant so a shared handler class can still pick the matching translation key.
	 */
	public String translate(EntityPlayer par1Player, int progress, int initialCount, NBTTagCompound conditions) { return handler.translate(par1Player, this, progress, initialCount, conditions); }
	
	/**
	 * PLACED_BLOCK gives "pact.varodd:criterion.placed_block".
	 */
	public String translateName() { return "pact.varodd:criterion." + this.name().toLowerCase(); }
	
	/**
	 * Implementations must agree with callers on the order and types in the context array, because
	 * it is cast without checks.
	 */
	public static interface ICriterionHandler
	{
		boolean test(WorldServer world, NBTTagCompound conditions, Object... context);
		
		// Default implementation
		public default String translate(EntityPlayer par1Player, CriterionType par2Type, int progress, int initialCount, NBTTagCompound conditions)
		{ return I18n.func_135052_a(par2Type.translateName()); }
	}
	
	/**
	 * Linear, case-insensitive scan over the constants, so "kill" and "KILL" both give KILL.
	 * Unknown names return null, and callers treat that as skip.
	 */
	public static CriterionType fromName(String nameIn)
	{
		for(CriterionType type : values())
			if(type.name().equalsIgnoreCase(nameIn))
				return type;
		return null;
	}
	
	/**
	 * Each top-level key becomes the criterion name, and its value must be an object holding
	 * "trigger", with optional "count" and "conditions".
	 */
	public static Map<String, PactCriterion> criteriaFromJson(JsonObject json)
	{
		Map<String, PactCriterion> criteria = new HashMap<>();
		for(Map.Entry<String, JsonElement> entry : json.entrySet())
		{
			String criteriaName = entry.getKey();
			JsonObject data = (JsonObject)entry.getValue();
			CriterionType type = fromName(JsonUtils.func_151200_h(data, "trigger"));
			// An unknown trigger is logged and that entry is dropped, while the remaining entries
			// still load.
			if(type == null)
				VariousOddities.log.warn("Malformed pact criterion, could not recognise " + JsonUtils.func_151200_h(data, "trigger"));
			else
			{
				// An absent count defaults to 1, and absent conditions default to an empty
				// compound.
				int count = JsonUtils.func_151204_g(data, "count") ? JsonUtils.func_151203_m(data, "count") : 1;
				NBTTagCompound conditions = new NBTTagCompound();
				if(JsonUtils.func_151204_g(data, "conditions"))
					conditions = VOHelper.getNBTFromJson(JsonUtils.func_152754_s(data, "conditions"));
				criteria.put(criteriaName, new PactCriterion(criteriaName, type, count, conditions));
			}
		}
		return criteria;
	}
	
	/**
	 * Reads the entries written by criteriaToNBT. Unknown triggers are skipped silently, and a
	 * repeated name replaces the earlier entry.
	 */
	public static Map<String, PactCriterion> criteriaFromNBT(NBTTagList tagList)
	{
		Map<String, PactCriterion> criteria = new HashMap<>();
		for(int i=0; i<tagList.func_74745_c(); i++)
		{
			NBTTagCompound criteriaData = tagList.func_150305_b(i);
			CriterionType type = fromName(criteriaData.func_74779_i("trigger"));
			if(type != null)
			{
				String criteriaName = criteriaData.func_74779_i("name");
				// A missing count reads as 0.
				int count = criteriaData.func_74762_e("count");
				NBTTagCompound conditions = criteriaData.func_74775_l("conditions");
				criteria.put(criteriaName, new PactCriterion(criteriaName, type, count, conditions));
			}
		}
		return criteria;
	}
	
	public static NBTTagCompound criteriaToNBT(PactCriterion criterion)
	{
		NBTTagCompound data = new NBTTagCompound();
		data.func_74778_a("trigger", criterion.getType().name());
		data.func_74778_a("name", criterion.name);
		// Stores the initial count, not current progress, so reloading restores the target rather
		// than the progress.
		data.func_74768_a("count", criterion.initialCount());
		data.func_74782_a("conditions", criterion.getConditions());
		return data;
	}
}
