package com.prinedor.variousoddities.pact;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.api.pact.PactEndgame;
import com.prinedor.variousoddities.pact.criteria.CriterionType;
import com.prinedor.variousoddities.pact.criteria.PactCriterion;
import com.prinedor.variousoddities.pact.endgame.PactEndgames;
import com.prinedor.variousoddities.pact.rewards.PactRewards;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Holds the known pacts by id. The server loads the default pacts from JSON, the client gets
 * them from the server through PacketPacts.
 */
public class PactHandler
{
	private static final Gson GSON = new GsonBuilder().registerTypeAdapter(PactRewards.class, new PactRewards.Deserializer()).create();
	private static final Map<ResourceLocation, Pact> PACTS = new HashMap<>();
	
	static
	{
		for(ResourceLocation id : DefaultPacts.PACTS)
			loadPact(id);
	}
	
	/** Returns the pact of the given id, or null if it is unknown */
	public static Pact getPact(ResourceLocation id){ return PACTS.get(id); }
	
	public static Collection<ResourceLocation> getPacts(){ return PACTS.keySet(); }
	
	/** Replaces the known pacts with the given ones */
	public static void setPacts(Pact[] pacts)
	{
		PACTS.clear();
		for(Pact pact : pacts)
			PACTS.put(pact.id, pact);
	}
	
	/**
	 * Reads {"endgame": name, "tiers": [{"criteria": {...}, "rewards": [...]}, ...]}, one tier per
	 * level from 0. A pact that fails to load is logged and left out.
	 */
	private static void loadPact(ResourceLocation id)
	{
		String path = "/assets/" + id.func_110624_b() + "/pacts/" + id.func_110623_a() + ".json";
		try(InputStream stream = PactHandler.class.getResourceAsStream(path))
		{
			JsonObject json = GSON.fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), JsonObject.class);
			JsonArray tierList = json.getAsJsonArray("tiers");
			PactTier[] tiers = new PactTier[tierList.size()];
			for(int i=0; i<tiers.length; i++)
			{
				JsonObject tier = tierList.get(i).getAsJsonObject();
				Map<String, PactCriterion> criteria = tier.has("criteria") ? CriterionType.criteriaFromJson(tier.getAsJsonObject("criteria")) : new HashMap<>();
				PactRewards rewards = tier.has("rewards") ? GSON.fromJson(tier.get("rewards"), PactRewards.class) : PactRewards.EMPTY;
				tiers[i] = new PactTier(criteria, rewards);
			}
			PactEndgame endgame = null;
			if(json.has("endgame"))
			{
				endgame = PactEndgames.getEndgameByName(new ResourceLocation(json.get("endgame").getAsString()));
				if(endgame == null)
					VariousOddities.log.warn("Unknown endgame in pact " + id + ": " + json.get("endgame").getAsString());
			}
			PACTS.put(id, new Pact(id, tiers, endgame));
		}
		catch(Exception e)
		{
			VariousOddities.log.error("Could not load pact " + id + " from " + path, e);
		}
	}
}
