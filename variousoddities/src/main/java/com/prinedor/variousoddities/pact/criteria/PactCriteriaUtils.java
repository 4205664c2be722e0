/*
 * Builds the game's advancement predicate objects from NBT compounds, using the same keys the JSON
 * form uses, such as "type", "location", "effects", "nbt" and "enchantments". The methods call
 * each other: getDamage reads two entity predicates through getEntity, getEntity reads its
 * sub-compounds through getDistance, getLocation, getEffects and getNBT, and getItem reads its
 * list through getEnchantments and getEnchantment. Every numeric range goes through getBounds. A
 * registry name that does not resolve raises JsonSyntaxException, so callers see the same
 * exception type that JSON parsing throws. All methods are static and share no state.
 */
package com.prinedor.variousoddities.pact.criteria;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.critereon.DamageSourcePredicate;
import net.minecraft.advancements.critereon.DistancePredicate;
import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.LocationPredicate;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.advancements.critereon.MobEffectsPredicate;
import net.minecraft.advancements.critereon.NBTPredicate;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DimensionType;
import net.minecraft.world.biome.Biome;

/** Builds advancement predicates from NBT data instead of JSON */
public abstract class PactCriteriaUtils implements CriterionType.ICriterionHandler
{
	/**
	 * A null compound, or one for which func_82582_d holds, yields the shared field_192483_a
	 * predicate. Otherwise each sub-compound is fetched with func_74775_l and handed to its
	 * helper, which makes its own null and func_82582_d check.
	 */
	public static EntityPredicate getEntity(@Nullable NBTTagCompound dataEntity)
	{
		if(dataEntity == null || dataEntity.func_82582_d())
			return EntityPredicate.field_192483_a;
		else
		{
			ResourceLocation resourcelocation = null;
			// "type" is optional; when it is absent resourcelocation stays null and the predicate
			// is built with a null type.
			if (dataEntity.func_74764_b("type"))
			{
				resourcelocation = new ResourceLocation(dataEntity.func_74779_i("type"));

				// An unregistered type is rejected, and the message lists the valid types to help
				// whoever wrote the data.
				if (!EntityList.func_180125_b(resourcelocation))
					throw new JsonSyntaxException("Unknown entity type '" + resourcelocation + "', valid types are: " + EntityList.func_192840_b());
			}

			DistancePredicate distancepredicate = getDistance(dataEntity.func_74775_l("distance"));
			LocationPredicate locationpredicate = getLocation(dataEntity.func_74775_l("location"));
			MobEffectsPredicate mobeffectspredicate = getEffects(dataEntity.func_74775_l("effects"));
			NBTPredicate nbtpredicate = getNBT(dataEntity.func_74775_l("nbt"));
			return new EntityPredicate(resourcelocation, distancepredicate, locationpredicate, mobeffectspredicate, nbtpredicate);
		}
	}
	
	/**
	 * The key holds either a compound (NBT type 10) with "min" and/or "max", or one number used for
	 * both ends. For example, {min:1,max:3} gives 1..3, {min:1} gives 1 and up and 5 gives 5..5. An
	 * absent key or end is unbounded.
	 */
	public static MinMaxBounds getBounds(String coord, NBTTagCompound conditions)
	{
		// Start from field_192516_a, which is returned unchanged when coord is neither a compound
		// nor any other present tag.
		MinMaxBounds bounds = MinMaxBounds.field_192516_a;
		if (conditions.func_150297_b(coord, 10))
		{
			NBTTagCompound xData = conditions.func_74775_l(coord);
			// Each end is read only if its own key exists and is null otherwise, so {max:3} sets
			// only the upper end.
			bounds = new MinMaxBounds(xData.func_74764_b("min") ? xData.func_74760_g("min") : null, xData.func_74764_b("max") ? xData.func_74760_g("max") : null);
		}
		else if (conditions.func_74764_b(coord))
			bounds = new MinMaxBounds(conditions.func_74760_g(coord),conditions.func_74760_g(coord));
		return bounds;
	}
	
	/**
	 * The x, y and z ranges come from the nested "position" compound, while dimension, feature and
	 * biome are read directly from the location compound itself.
	 */
	public static LocationPredicate getLocation(@Nullable NBTTagCompound dataLocation)
	{
		if (dataLocation != null && !dataLocation.func_82582_d())
		{
			NBTTagCompound dataPosition = dataLocation.func_74775_l("position");
			MinMaxBounds minmaxX = getBounds("x", dataPosition);
			MinMaxBounds minmaxY = getBounds("y", dataPosition);
			MinMaxBounds minmaxZ = getBounds("z", dataPosition);
			DimensionType dimensiontype = getDimension("dimension", dataLocation);
			// The structure name is kept as a plain string and is null when "feature" is absent.
			String s = dataLocation.func_74764_b("feature") ? dataLocation.func_74779_i("feature") : null;
			Biome biome = null;
			if (dataLocation.func_74764_b("biome"))
			{
				ResourceLocation resourcelocation = new ResourceLocation(dataLocation.func_74779_i("biome"));
				// The biome is looked up by name and a null result counts as unknown, so a
				// misspelled biome fails here instead of silently matching nothing.
				biome = (Biome)Biome.field_185377_q.func_82594_a(resourcelocation);
				if (biome == null)
					throw new JsonSyntaxException("Unknown biome '" + resourcelocation + "'");
			}

			return new LocationPredicate(minmaxX, minmaxY, minmaxZ, biome, s, dimensiontype);
		}
		else
			return LocationPredicate.field_193455_a;
	}
	
	/**
	 * Returns null when tagName is absent; otherwise the stored string is resolved through
	 * DimensionType.func_193417_a.
	 */
	public static DimensionType getDimension(String tagName, @Nullable NBTTagCompound dataLocation)
	{
		return dataLocation.func_74764_b(tagName) ? DimensionType.func_193417_a(dataLocation.func_74779_i(tagName)) : null;
	}
	
	/**
	 * The five ranges all come from the same flat compound, so "horizontal" and "absolute" sit
	 * next to the per-axis "x", "y" and "z" keys.
	 */
	public static DistancePredicate getDistance(@Nullable NBTTagCompound dataDistance)
	{
		if (dataDistance != null && !dataDistance.func_82582_d())
		{
			MinMaxBounds minmaxX = getBounds("x", dataDistance);
			MinMaxBounds minmaxY = getBounds("y", dataDistance);
			MinMaxBounds minmaxZ = getBounds("z", dataDistance);
			MinMaxBounds minmaxHorizontal = getBounds("horizontal", dataDistance);
			MinMaxBounds minmaxAbsolute = getBounds("absolute", dataDistance);
			return new DistancePredicate(minmaxX, minmaxY, minmaxZ, minmaxHorizontal, minmaxAbsolute);
		}
		else
			return DistancePredicate.field_193423_a;
	}
	
	/**
	 * Each key is an effect registry name and its value is that effect's condition compound, for
	 * example {"minecraft:speed":{amplifier:{min:1}}}. Two keys that resolve to the same effect,
	 * such as "speed" and "minecraft:speed", collapse into one map entry, and only one of them
	 * survives.
	 */
	public static MobEffectsPredicate getEffects(@Nullable NBTTagCompound dataEffects)
	{
		if (dataEffects != null && !dataEffects.func_82582_d())
		{
			Map<Potion, MobEffectsPredicate.InstancePredicate> map = Maps.newHashMap();
			for(String key : dataEffects.func_150296_c())
			{
				ResourceLocation resourcelocation = new ResourceLocation(key);
				Potion potion = (Potion)Potion.field_188414_b.func_82594_a(resourcelocation);
				if (potion == null)
					throw new JsonSyntaxException("Unknown effect '" + resourcelocation + "'");
				MobEffectsPredicate.InstancePredicate instanced = getEffectsInstance(dataEffects.func_74775_l(key));
				map.put(potion, instanced);
			}
			return new MobEffectsPredicate(map);
		}
		else
			return MobEffectsPredicate.field_193473_a;
	}
	
	/**
	 * Amplifier and duration use getBounds; ambient and visible stay null when their keys are
	 * absent.
	 */
	public static MobEffectsPredicate.InstancePredicate getEffectsInstance(NBTTagCompound dataEffect)
	{
		MinMaxBounds minmaxAmplifier = getBounds("amplifier", dataEffect);
		MinMaxBounds minmaxDuration = getBounds("duration", dataEffect);
		Boolean ambient = dataEffect.func_74764_b("ambient") ? dataEffect.func_74767_n("ambient") : null;
		Boolean visible = dataEffect.func_74764_b("visible") ? dataEffect.func_74767_n("visible") : null;
		return new MobEffectsPredicate.InstancePredicate(minmaxAmplifier, minmaxDuration, ambient, visible);
	}
	
	/**
	 * The whole compound is wrapped as the pattern; only a null compound or one for which
	 * func_82582_d holds falls back to field_193479_a.
	 */
	public static NBTPredicate getNBT(@Nullable NBTTagCompound dataNBT)
	{
		if (dataNBT != null && !dataNBT.func_82582_d())
			return new NBTPredicate(dataNBT);
		else
			return NBTPredicate.field_193479_a;
	}
	
	/**
	 * Each flag is a Boolean that is null when its key is missing and carries the stored value
	 * otherwise; direct_entity and source_entity reuse getEntity.
	 */
	public static DamageSourcePredicate getDamage(@Nullable NBTTagCompound jsonobject)
	{
		if (jsonobject == null || jsonobject.func_82582_d())
			return DamageSourcePredicate.field_192449_a;
		else
		{
			Boolean isProjectile = jsonobject.func_74764_b("is_projectile") ? (jsonobject.func_74767_n("is_projectile")) : null;
			Boolean isExplosion = jsonobject.func_74764_b("is_explosion") ? (jsonobject.func_74767_n("is_explosion")) : null;
			Boolean noArmour = jsonobject.func_74764_b("bypasses_armor") ? (jsonobject.func_74767_n("bypasses_armor")) : null;
			Boolean noInvuln = jsonobject.func_74764_b("bypasses_invulnerability") ? (jsonobject.func_74767_n("bypasses_invulnerability")) : null;
			Boolean noMagic = jsonobject.func_74764_b("bypasses_magic") ? (jsonobject.func_74767_n("bypasses_magic")) : null;
			Boolean isFire = jsonobject.func_74764_b("is_fire") ? (jsonobject.func_74767_n("is_fire")) : null;
			Boolean isMagic = jsonobject.func_74764_b("is_magic") ? (jsonobject.func_74767_n("is_magic")) : null;
			EntityPredicate entityDirect = getEntity(jsonobject.func_74775_l("direct_entity"));
			EntityPredicate entitySource = getEntity(jsonobject.func_74775_l("source_entity"));
			return new DamageSourcePredicate(isProjectile, isExplosion, noArmour, noInvuln, noMagic, isFire, isMagic, entityDirect, entitySource);
		}
	}
	
	/**
	 * The registry is checked before the lookup, so an unknown name throws instead of returning
	 * null. A missing "potion" key returns null.
	 */
	public static PotionType getPotion(NBTTagCompound json)
	{
		PotionType potiontype = null;

		if (json.func_74764_b("potion"))
		{
			ResourceLocation potionName = new ResourceLocation(json.func_74779_i("potion"));
			if (!PotionType.field_185176_a.func_148741_d(potionName))
				throw new JsonSyntaxException("Unknown potion '" + potionName + "'");

			potiontype = (PotionType)PotionType.field_185176_a.func_82594_a(potionName);
		}
		return potiontype;
	}
	
	/**
	 * A null compound, or one for which func_82582_d holds, returns field_192495_a; otherwise
	 * every key is optional except that a given "item" or "potion" name must resolve.
	 */
	public static ItemPredicate getItem(@Nullable NBTTagCompound jsonobject)
	{
		if (jsonobject == null || jsonobject.func_82582_d())
			return ItemPredicate.field_192495_a;
		else
		{
			MinMaxBounds minmaxCount = getBounds("count", jsonobject);
			MinMaxBounds minmaxDurability = getBounds("durability", jsonobject);
			// "data" is boxed so that an absent key stays null instead of becoming 0.
			Integer metadata = jsonobject.func_74764_b("data") ? jsonobject.func_74762_e("data") : null;
			NBTPredicate nbtpredicate = getNBT(jsonobject.func_74775_l("nbt"));
			Item item = null;

			if (jsonobject.func_74764_b("item"))
			{
				ResourceLocation resourcelocation = new ResourceLocation(jsonobject.func_74779_i("item"));
				item = (Item)Item.field_150901_e.func_82594_a(resourcelocation);

				if (item == null)
					throw new JsonSyntaxException("Unknown item id '" + resourcelocation + "'");
			}

			// Only list entries of tag type 10, compounds, are requested here, matching what
			// getEnchantment reads.
			EnchantmentPredicate[] aenchantmentpredicate = getEnchantments(jsonobject.func_150295_c("enchantments", 10));
			PotionType potiontype = null;

			// Same registry check as getPotion, done inline on this compound.
			if (jsonobject.func_74764_b("potion"))
			{
				ResourceLocation resourcelocation1 = new ResourceLocation(jsonobject.func_74779_i("potion"));
				if (!PotionType.field_185176_a.func_148741_d(resourcelocation1))
					throw new JsonSyntaxException("Unknown potion '" + resourcelocation1 + "'");

				potiontype = (PotionType)PotionType.field_185176_a.func_82594_a(resourcelocation1);
			}

			return new ItemPredicate(item, metadata, minmaxCount, minmaxDurability, aenchantmentpredicate, potiontype, nbtpredicate);
		}
	}
	
	public static EnchantmentPredicate getEnchantment(@Nullable NBTTagCompound jsonobject)
	{
		if (jsonobject == null || jsonobject.func_82582_d())
			return EnchantmentPredicate.field_192466_a;
		else
		{
			Enchantment enchantment = null;

			// A missing "enchantment" key leaves the enchantment null, so only the "levels" range
			// is set.
			if (jsonobject.func_74764_b("enchantment"))
			{
				ResourceLocation resourcelocation = new ResourceLocation(jsonobject.func_74779_i("enchantment"));
				enchantment = (Enchantment)Enchantment.field_185264_b.func_82594_a(resourcelocation);

				if (enchantment == null)
					throw new JsonSyntaxException("Unknown enchantment '" + resourcelocation + "'");
			}

			MinMaxBounds minmaxLevels = getBounds("levels", jsonobject);
			return new EnchantmentPredicate(enchantment, minmaxLevels);
		} 
	}
	
	/**
	 * Returns an empty array, never null, for a null list or one for which func_82582_d holds.
	 * Otherwise there is one element per list entry, built by getEnchantment.
	 */
	public static EnchantmentPredicate[] getEnchantments(@Nullable NBTTagList jsonarray)
	{
		if (jsonarray == null || jsonarray.func_82582_d())
			return new EnchantmentPredicate[0];
		else
		{
			EnchantmentPredicate[] aenchantmentpredicate = new EnchantmentPredicate[jsonarray.func_74745_c()];
			for(int i = 0; i < aenchantmentpredicate.length; ++i)
				aenchantmentpredicate[i] = getEnchantment(jsonarray.func_150305_b(i));
			return aenchantmentpredicate;
		}
	}
	
	/**
	 * Throws for an unknown name instead of returning null, so callers always receive a registered
	 * block.
	 */
	public static Block getBlock(String blockName)
	{
		ResourceLocation resourcelocation = new ResourceLocation(blockName);
		if (!Block.field_149771_c.func_148741_d(resourcelocation))
			throw new JsonSyntaxException("Unknown block type '" + resourcelocation + "'");
		return (Block)Block.field_149771_c.func_82594_a(resourcelocation);
	}
	
	/**
	 * Each key of conditions is a property name and its string value is parsed by that property.
	 * For example, {facing:"north"} on a block with a facing property gives one map entry. The map
	 * is created lazily, so a conditions compound with no keys returns null rather than an empty
	 * map.
	 */
	public static Map<IProperty<?>, Object> getBlockProperties(Block block, NBTTagCompound conditions)
	{
      // Properties can only be resolved against a specific block's state container, so a null
      // block is rejected before the loop.
      if (block == null)
          throw new JsonSyntaxException("Can't define block state without a specific block type");
      else
      {
          BlockStateContainer blockstatecontainer = block.func_176194_O();
          Map<IProperty<?>, Object> map = null;

          for(String entry : conditions.func_150296_c())
          {
              IProperty<?> iproperty = blockstatecontainer.func_185920_a(entry);

              if (iproperty == null)
                  throw new JsonSyntaxException("Unknown block state property '" + entry + "' for block '" + Block.field_149771_c.func_177774_c(block) + "'");

              String s = conditions.func_74779_i(entry);
              // An absent Optional means the property does not accept this string, which is
              // reported together with the block's registry name.
              Optional<?> optional = iproperty.func_185929_b(s);

              if (!optional.isPresent())
                  throw new JsonSyntaxException("Invalid block state value '" + s + "' for property '" + entry + "' on block '" + Block.field_149771_c.func_177774_c(block) + "'");

              if (map == null)
                  map = Maps.newHashMap();

              map.put(iproperty, optional.get());
          }

          return map;
      }
	}
}
