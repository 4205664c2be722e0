/*
 * Keeps a name-keyed registry of pact endgames and defines four built-in ones as static constants
 * that register themselves while the class initialises. Lookups translate between names and
 * endgame objects, while activity and intensity queries pass the name on to the world's
 * WorldSavedDataPact. The two mob-spawning endgames add the player's dimension-0 position to an
 * NBT log in storeInLog and later replay those positions in performEndgame. The three custom
 * endgames all act on the server's dimension-0 world, and a shared private helper rewrites that
 * world's weather counters.
 */
package com.prinedor.variousoddities.pact.endgame;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.api.pact.PactEndgame;
import com.prinedor.variousoddities.api.pact.PactEndgameEmpty;
import com.prinedor.variousoddities.capabilities.player.PlayerPact;
import com.prinedor.variousoddities.capabilities.slime.FactionReputation;
import com.prinedor.variousoddities.entity.changeling.EntityChangeling;
import com.prinedor.variousoddities.entity.passive.EntityLightling;
import com.prinedor.variousoddities.pact.Pact;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataPact;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldInfo;

public class PactEndgames
{
	/**
	 * Must stay declared above the endgame constants: static fields initialise in textual order,
	 * so registerEndgame would otherwise be handed a null map. A HashMap gives no iteration order.
	 */
	private static final Map<ResourceLocation, PactEndgame> ENDGAMES = new HashMap<>();
	
	/**
	 * Stores the endgame under its name and returns the same object, so a constant can be
	 * registered and assigned in one expression. Registering a name that is already present logs a
	 * warning and replaces the earlier entry.
	 */
	public static PactEndgame registerEndgame(ResourceLocation nameIn, PactEndgame endgameIn)
	{
		if(ENDGAMES.containsKey(nameIn))
			VariousOddities.log.warn("Duplicate endgame registered for name "+nameIn+", this will override the previous endgame.");
		ENDGAMES.put(nameIn, endgameIn);
		return endgameIn;
	}
	
	/** Returns the PactEndgame object corresponding to the given name, or null */
	public static PactEndgame getEndgameByName(ResourceLocation nameIn)
	{
		if(ENDGAMES.containsKey(nameIn))
			return ENDGAMES.get(nameIn);
		
		return null;
	}
	
	/** Returns the resource location of the given pact endgame */
	public static ResourceLocation getNameByEndgame(PactEndgame endgameIn)
	{
		// Reverse lookup that scans every entry and compares by identity (==), not equals. An
		// endgame instance that was never registered yields null.
		for(ResourceLocation name : ENDGAMES.keySet())
			if(ENDGAMES.get(name) == endgameIn)
				return name;
		return null;
	}
	
	/** Returns a set of all registered endgame resource locations */
	public static Set<ResourceLocation> getEndgameList()
	{
		// The returned set is the map's live key view, so it also shows endgames registered after
		// the call.
		return ENDGAMES.keySet();
	}
	
	/** Returns a list of all registered <em>ongoing</em> endgame resource locations */
	public static List<ResourceLocation> getOngoingEndgameList()
	{
		List<ResourceLocation> endgames = new ArrayList<>();
		for(ResourceLocation endgame : ENDGAMES.keySet())
			if(ENDGAMES.get(endgame).isOngoingEndgame())
				endgames.add(endgame);
		// Sorted by ResourceLocation's natural order because HashMap iteration order is
		// unspecified. For example, varodd:changeling sorts before varodd:lightling.
		endgames.sort(Comparator.naturalOrder());
		return endgames;
	}
	
	/** Returns true if the given endgame is currently active on the server */
	public static boolean isEndgameActive(ResourceLocation endgameIn, World worldIn)
	{
		// No state is held in this class; activity is read from the world's WorldSavedDataPact.
		return WorldSavedDataPact.get(worldIn).isEndgameActive(endgameIn);
	}
	
	/** Returns true if the given endgame is currently active on the server */
	public static boolean isEndgameActive(PactEndgame endgameIn, World worldIn)
	{
		// Resolves the object to its registered name first, so an unregistered endgame passes null
		// on to the name-based check.
		return isEndgameActive(getNameByEndgame(endgameIn), worldIn);
	}
	
	/** Returns the intensity level of the given endgame, or <em>0</em>, if it is not currently active (or does not exist) */
	public static int getEndgameIntensity(ResourceLocation endgameIn, World worldIn)
	{
		// Checked first so that an inactive endgame reports 0 without reading any stored
		// intensity.
		if(!isEndgameActive(endgameIn, worldIn))
			return 0;
		return WorldSavedDataPact.get(worldIn).getEndgameIntensity(endgameIn);
	}
	
	/** Returns the intensity level of the given endgame, or <em>0</em>, if it is not currently active (or does not exist) */
	public static int getEndgameIntensity(PactEndgame endgameIn, World worldIn)
	{
		return getEndgameIntensity(getNameByEndgame(endgameIn), worldIn);
	}
	
	/**
	 * Sets the weather condition of the given world
	 * @param worldInfo
	 * @param rand
	 * @param weather	One of the following: <ul><li>clear</li><li>rain</li><li>thunder</li></ul>
	 */
	private static void setWeather(WorldInfo worldInfo, Random rand, String weather)
	{
		// Duration in ticks from 2000 to 11999, since nextInt(10000) gives 0..9999. Each mode
		// reuses this one value.
		int time = 2000 + rand.nextInt(10000);
		// Matching ignores case. For clear, the first counter gets the duration while the other
		// two counters and both flags are zeroed. Rain and thunder instead zero the first counter,
		// give the duration to the next two, and differ only in the last flag. Any other string
		// leaves the world unchanged.
		if("clear".equalsIgnoreCase(weather))
		{
			worldInfo.func_176142_i(time);
			worldInfo.func_76080_g(0);
			worldInfo.func_76090_f(0);
			worldInfo.func_76084_b(false);
			worldInfo.func_76069_a(false);
		}
		else if("rain".equalsIgnoreCase(weather))
		{
			worldInfo.func_176142_i(0);
			worldInfo.func_76080_g(time);
			worldInfo.func_76090_f(time);
			worldInfo.func_76084_b(true);
			worldInfo.func_76069_a(false);
		}
		else if("thunder".equalsIgnoreCase(weather))
		{
			worldInfo.func_176142_i(0);
			worldInfo.func_76080_g(time);
			worldInfo.func_76090_f(time);
			worldInfo.func_76084_b(true);
			worldInfo.func_76069_a(true);
		}
	}
	
	public static final PactEndgame CHANGELING = registerEndgame(new ResourceLocation("varodd:changeling"), new PactEndgame()
	{
		public NBTTagCompound storeInLog(EntityPlayer player, PlayerPact pactData, Pact pact, NBTTagCompound log)
		{
			// Only positions in dimension 0 are recorded, matching the world that performEndgame
			// replays them in. Calls made in any other dimension return the log unchanged.
			if(player.field_71093_bK == 0)
			{
				// Reads the existing list of compound tags (NBT type 10) or starts a new one. Each
				// call therefore appends one more position, and repeated positions are kept.
				NBTTagList locations = log.func_74764_b("Positions") ? log.func_150295_c("Positions", 10) : new NBTTagList();
				locations.func_74742_a(NBTUtil.func_186859_a(player.func_180425_c()));
				log.func_74782_a("Positions", locations);
			}
			return log;
		}
		
		public void performEndgame(EntityPlayer player, PlayerPact pactData, Pact pact, NBTTagCompound log)
		{
			// Reputation is set outright to 70, not added to.
			FactionReputation.setPlayerReputation(player, "changeling", 70);
			
			// Uses the server's dimension-0 world rather than the player's current world, because
			// the logged positions all come from dimension 0.
			World world = player.func_130014_f_().func_73046_m().func_71218_a(0);
			
			NBTTagList locations = log.func_74764_b("Positions") ? log.func_150295_c("Positions", 10) : new NBTTagList();
			for(int i=0; i<locations.func_74745_c(); ++i)
			{
				BlockPos pos = NBTUtil.func_186861_c(locations.func_150305_b(i));
				// Positions that are no longer air are skipped entirely, so a block placed there
				// since logging prevents that group from spawning.
				if(world.func_175623_d(pos))
				{
					// Spawns 2 + nextInt(4) changelings per logged position, which is 2 to 5.
					for(int x=0, count=2 + world.field_73012_v.nextInt(4); x<count; ++x)
					{
						EntityChangeling changeling = new EntityChangeling(world);
						// X and Z are scattered by nextInt(8) - 4 around the block centre, giving
						// offsets from -3.5 to +3.5. For example, draws of 0 and 7 place the mob
						// at x-3.5 and z+3.5. Y keeps the logged height.
						changeling.func_70107_b(pos.func_177958_n()+0.5D + world.field_73012_v.nextInt(8)-4D, pos.func_177956_o(), pos.func_177952_p()+0.5D + world.field_73012_v.nextInt(8)-4D);
						// Runs the initial-spawn setup with the local difficulty and no group data
						// before the entity joins the world.
						changeling.func_180482_a(world.func_175649_E(pos), null);
						world.func_72838_d(changeling);
					}
				}
			}
		}
	});
	
	public static final PactEndgame LIGHTLING = registerEndgame(new ResourceLocation("varodd:lightling"), new PactEndgame()
	{
		public NBTTagCompound storeInLog(EntityPlayer player, PlayerPact pactData, Pact pact, NBTTagCompound log)
		{
			// Same dimension-0 position logging as the changeling endgame.
			if(player.field_71093_bK == 0)
			{
				NBTTagList locations = log.func_74764_b("Positions") ? log.func_150295_c("Positions", 10) : new NBTTagList();
				locations.func_74742_a(NBTUtil.func_186859_a(player.func_180425_c()));
				log.func_74782_a("Positions", locations);
			}
			return log;
		}
		
		public void performEndgame(EntityPlayer player, PlayerPact pactData, Pact pact, NBTTagCompound log)
		{
			FactionReputation.setPlayerReputation(player, "lightling", 70);
			
			// Both effects last 300 ticks. Only the first has an explicit amplifier, 5; the second
			// uses the constructor's default.
			player.func_70690_d(new PotionEffect(MobEffects.field_76429_m, 300, 5));
			player.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 300));
			
			World world = player.func_130014_f_().func_73046_m().func_71218_a(0);
			// Forces thunder in the dimension-0 world before the bolts strike.
			setWeather(world.func_72912_H(), world.field_73012_v, "thunder");
			
			NBTTagList locations = log.func_74764_b("Positions") ? log.func_150295_c("Positions", 10) : new NBTTagList();
			// Unlike the changeling endgame, every logged position is used whatever block now
			// stands there.
			for(int i=0; i<locations.func_74745_c(); ++i)
			{
				BlockPos pos = NBTUtil.func_186861_c(locations.func_150305_b(i));
				
				// One bolt per position, centred on the block and added as a weather effect rather
				// than spawned as a normal entity.
				EntityLightningBolt lightning = new EntityLightningBolt(world, pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D, false);
				world.func_72942_c(lightning);
				
				// 2 + nextInt(2) gives 2 or 3 lightlings, all at the exact block centre with no
				// scatter.
				for(int x=0, count=2 + world.field_73012_v.nextInt(2); x<count; ++x)
				{
					EntityLightling lightling = new EntityLightling(world);
					lightling.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
					lightling.func_180482_a(world.func_175649_E(pos), null);
					// Made persistent before spawning so that they do not despawn.
					lightling.func_110163_bv();
					world.func_72838_d(lightling);
				}
			}
		}
		
		public int getMaxIntensity() { return 4; }
	});
	
	public static final PactEndgame PHOENIX = registerEndgame(new ResourceLocation("varodd:phoenix"), new PactEndgame()
	{
		public NBTTagCompound storeInLog(EntityPlayer player, PlayerPact pactData, Pact pact, NBTTagCompound log)
		{
			// Records nothing, so the log is returned as given.
			return log;
		}
		
		public void performEndgame(EntityPlayer player, PlayerPact pactData, Pact pact, NBTTagCompound log)
		{
			World world = player.func_130014_f_().func_73046_m().func_71218_a(0);
			// Its only effect is clearing dimension-0 weather for 2000 to 11999 ticks.
			setWeather(world.func_72912_H(), world.field_73012_v, "clear");
		}
	});
	
	/**
	 * Built from PactEndgameEmpty with 6 passed to its constructor and no custom behaviour.
	 */
	public static final PactEndgame INFESTATION = registerEndgame(new ResourceLocation("varodd:infestation"), new PactEndgameEmpty(6));
}
