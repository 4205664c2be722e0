/*
 * Reward that unlocks crafting recipes for the player and can take them away again. Recipe names
 * come from a JSON "recipes" array, where each is checked against the crafting manager at load
 * time, or from an NBT string list, which is not checked. writeToNBT stores the names as strings,
 * and readFromNBT returns a new instance.
 */
package com.prinedor.variousoddities.pact.rewards;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;

public class RewardRecipes implements IRewardHandler
{
	private ResourceLocation[] recipes;
	
	public RewardRecipes() { }
	
	public RewardRecipes(ResourceLocation... recipesIn) { this.recipes = recipesIn; }

	public boolean applyToPlayer(EntityPlayerMP player)
	{
		// The whole name array is passed in one call, and success is reported whatever it unlocks.
		player.func_193102_a(recipes);
		return true;
	}

	public boolean takeFromPlayer(EntityPlayerMP player)
	{
		List<IRecipe> lostRecipes = new ArrayList<IRecipe>();
		// Null names and names the crafting manager cannot resolve are skipped, so only known
		// recipes are removed.
		for(ResourceLocation recipeName : recipes)
		{
			if(recipeName != null)
			{
				IRecipe recipe = CraftingManager.func_193373_a(recipeName);
				if(recipe != null)
					lostRecipes.add(recipe);
			}
		}
		// Removal happens in a single call with the collected list, and the method returns true
		// even if that list is empty.
		player.func_192037_E().func_193834_b(lostRecipes, player);
		return true;
	}

	public RewardRecipes readFromJson(JsonObject object)
	{
		JsonArray recipeList = JsonUtils.func_151213_a(object, "recipes", new JsonArray());
		recipes = new ResourceLocation[recipeList.size()];
		for(int k=0; k<recipes.length; ++k)
		{
			ResourceLocation recipeName = new ResourceLocation(JsonUtils.func_151206_a(recipeList.get(k), "recipes["+k+"]"));
			IRecipe irecipe = CraftingManager.func_193373_a(recipeName);
			// Loading stops at the first unknown name by throwing, so a config with one bad recipe
			// fails as a whole rather than silently dropping it.
			if(irecipe == null)
				throw new JsonSyntaxException("Unknown recipe '" + recipeName + "'");
			recipes[k] = recipeName;
		}
		return this;
	}

	public RewardRecipes readFromNBT(NBTTagCompound compound)
	{
		// Tag type 8 selects string entries; names read this way are not checked against the
		// crafting manager.
		NBTTagList recipeList = compound.func_150295_c("recipes", 8);
		ResourceLocation[] recipes = new ResourceLocation[recipeList.func_74745_c()];
		for(int i=0; i<recipeList.func_74745_c(); ++i)
			recipes[i] = new ResourceLocation(recipeList.func_150307_f(i));
		return new RewardRecipes(recipes);
	}

	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		NBTTagList recipes = new NBTTagList();
		for(ResourceLocation recipe : this.recipes)
			recipes.func_74742_a(new NBTTagString(recipe.toString()));
		compound.func_74782_a("recipes", recipes);
		return compound;
	}

	public String func_176610_l()	{	return "recipes="+Arrays.toString(recipes);	}
	
	public String translate()
	{
		String recipeList = "";
		// Names are joined with ", " between them, so two recipes a:b and c:d become "a:b, c:d",
		// and an empty array passes "".
		for(int i=0; i<recipes.length; ++i)
		{
			recipeList += recipes[i].toString();
			if(i+1 < recipes.length)	recipeList += ", ";
		}
		return I18n.func_135052_a("pact.varodd:reward_recipes", recipeList);
	}
}
