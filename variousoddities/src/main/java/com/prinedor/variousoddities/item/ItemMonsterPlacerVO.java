/*
 * A spawn-egg item that can carry the id of any entity in the mod's registry. The creative list
 * makes one stack per registry entry, each tagged with its entity id through ItemMonsterPlacer.
 * The display name and tooltip read that id back, and the tooltip builds a throwaway entity to ask
 * it for its IOddityInfo options. Using the item on a block either retargets a mob spawner or
 * spawns the creature beside the clicked face. Using it in the air spawns into a targeted liquid
 * block. Both spawn paths go through spawnCreature and shrink the stack except in creative mode.
 */
package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.entity.inter.IOddityInfo;
import com.prinedor.variousoddities.init.EntitiesVO;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.StatList;
import net.minecraft.tileentity.MobSpawnerBaseLogic;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public class ItemMonsterPlacerVO extends ItemVO
{
	/**
	 * Prefix joined to keys by getTranslated, so getTranslated("gameplay") looks up
	 * "info.varodd:gameplay".
	 */
	private static final String translateBase = "info.varodd:";

	public ItemMonsterPlacerVO()
	{
		super("spawn_egg");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items)
	{
		// Adds nothing when asked for a tab this item is not listed in.
		if(!this.func_194125_a(tab))
			return;
		
		// One stack per registry entry, in registry order, so a repeated entry would list a
		// repeated egg.
		for(EntitiesVO.RegistryEntry entity : EntitiesVO.ENTITY_REGISTRY)
		{
			ItemStack itemstack = new ItemStack(this, 1);
			// Stores the entry's id on the stack; every later lookup reads it back from here.
			ItemMonsterPlacer.func_185078_a(itemstack, entity.getEntityName());
			items.add(itemstack);
		}
	}
	
	@Override
	public String func_77653_i(ItemStack stack)
	{
		// With an id present, the name comes from the translated entity name; an untagged stack
		// falls back to the parent's name.
		if(ItemMonsterPlacer.func_190908_h(stack) != null)
		    return I18n.func_74837_a("item.varodd:spawn_egg.name", new Object[] {getEntityName(ItemMonsterPlacer.func_190908_h(stack))});
		return super.func_77653_i(stack);
    }

    @Override
	public void func_77624_a(ItemStack par1ItemStack, World par2World, List<String> par3List, ITooltipFlag par4Flags)
    {
        ResourceLocation entityName = ItemMonsterPlacer.func_190908_h(par1ItemStack);
        // With no id or no world, no tooltip lines are added at all.
        if(entityName != null && par2World != null)
        {
            // A fresh entity is built on each tooltip draw only to query its options; it is never
            // added to the world.
            Entity ent = getEntity(entityName, par2World);
            // Unknown ids give a null entity and fall into the untranslated "not found" line, as
            // do entities without IOddityInfo.
            if(ent instanceof IOddityInfo)
            {
            	List<IOddityInfo.EnumOddityInfo> options = ((IOddityInfo)ent).getOptions();
            	// An empty option list gives a single bold red line and no section headers.
            	if(options.size() == 0)
            		par3List.add(TextFormatting.DARK_RED + "" + TextFormatting.BOLD + getTranslated("options.none"));
            	else
            	{
            		// Records whether the gameplay section was printed, so a blank separator goes
            		// before the aesthetic section only when both appear.
            		boolean flag = false;
            		if(options.contains(IOddityInfo.EnumOddityInfo.WEAR_ARMOUR) || options.contains(IOddityInfo.EnumOddityInfo.HOLD_ITEMS) || options.contains(IOddityInfo.EnumOddityInfo.IS_MOUNT))
            		{
            			par3List.add(TextFormatting.GOLD + "" + TextFormatting.BOLD + getTranslated("gameplay") + ":");
            			if(options.contains(IOddityInfo.EnumOddityInfo.WEAR_ARMOUR))
                            par3List.add(getTranslated("options.armour"));
            			if(options.contains(IOddityInfo.EnumOddityInfo.HOLD_ITEMS))
                            par3List.add(getTranslated("options.items"));
            			if(options.contains(IOddityInfo.EnumOddityInfo.IS_MOUNT))
                            par3List.add(getTranslated("options.mount"));
            			flag = true;
            		}
            		// For options [HOLD_ITEMS, IS_BIPED] the lines are: gameplay header, items
            		// line, blank line, aesthetic header, biped line.
            		if(options.contains(IOddityInfo.EnumOddityInfo.IS_BIPED) || options.contains(IOddityInfo.EnumOddityInfo.DISPLAY_OPTIONS))
            		{
            			if(flag)
            				par3List.add("");
            			par3List.add(TextFormatting.DARK_AQUA + "" + TextFormatting.BOLD + getTranslated("aesthetic") + ":");
            			if(options.contains(IOddityInfo.EnumOddityInfo.IS_BIPED))
                            par3List.add(getTranslated("options.biped"));
            			if(options.contains(IOddityInfo.EnumOddityInfo.DISPLAY_OPTIONS))
                            par3List.add(getTranslated("options.display"));
            		}
            	}
            }
            else
            	par3List.add("Oddity info not found");
        }
    }
    
    /** Creates an entity instance from the given data (safely) */
    public static Entity getEntity(ResourceLocation par1Resource, World par2World)
    {
        // Either argument being null gives null instead of being passed on to EntityList.
        return par1Resource == null || par2World == null ? null : EntityList.func_188429_b(par1Resource, par2World);
    }

    public String getEntityName(ResourceLocation par1Resource)
    {
        // Builds a key such as "entity.<namespace>:<path>.name"; the argument must be non-null
        // because toString is called on it.
        return I18n.func_74838_a("entity." + par1Resource.toString() + ".name");
    }
    
    @Override
	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        ItemStack heldItem = player.func_184586_b(hand);
        // The client only reports success; the server does the placing.
        if (worldIn.field_72995_K)
            return EnumActionResult.SUCCESS;
        else if (!player.func_175151_a(pos.func_177972_a(facing), facing, heldItem))
            return EnumActionResult.FAIL;
        else
        {
            // Reached only on the server once the player may edit the block beside the clicked
            // face.
            IBlockState blockState = worldIn.func_180495_p(pos);
            Block block = blockState.func_177230_c();

            // If the block is a spawner but its tile entity is not a TileEntityMobSpawner, control
            // falls through to a normal spawn.
            if (block == Blocks.field_150474_ac)
            {
                TileEntity tile = worldIn.func_175625_s(pos);
                if (tile instanceof TileEntityMobSpawner)
                {
                    MobSpawnerBaseLogic mobSpawner = ((TileEntityMobSpawner)tile).func_145881_a();
                    // Points the spawner at the egg's entity id instead of spawning a creature.
                    mobSpawner.func_190894_a(ItemMonsterPlacer.func_190908_h(heldItem));
                    tile.func_70296_d();
                    // Old and new state are the same because only tile data changed; the update
                    // with flags 3 makes clients see the new mob.
                    worldIn.func_184138_a(pos, blockState, blockState, 3);

                    if (!player.field_71075_bZ.field_75098_d)
                        heldItem.func_190918_g(1);

                    return EnumActionResult.SUCCESS;
                }
            }

            // The creature goes in the block beside the clicked face, centred horizontally by +0.5
            // on x and z, with its height from getYOffset.
            BlockPos posOff = pos.func_177972_a(facing);
            double yOff = this.getYOffset(worldIn, posOff);
            Entity ent = spawnCreature(worldIn, ItemMonsterPlacer.func_190908_h(heldItem), (double)posOff.func_177958_n() + 0.5D, (double)posOff.func_177956_o() + yOff, (double)posOff.func_177952_p() + 0.5D);
            // A null entity leaves the stack untouched, yet the result is still SUCCESS.
            if (ent != null)
            {
                if (ent instanceof EntityLivingBase && heldItem.func_82837_s())
                {
                    // A renamed stack passes its name to living entities only.
                    ent.func_96094_a(heldItem.func_82833_r());
                }

                // Lets ItemMonsterPlacer apply any entity data stored on the stack to the new
                // entity.
                ItemMonsterPlacer.func_185079_a(worldIn, player, heldItem, ent);

                if (!player.field_71075_bZ.field_75098_d)
                    heldItem.func_190918_g(1);
            }
            return EnumActionResult.SUCCESS;
        }
    }

    protected double getYOffset(World par1World, BlockPos par2BlockPos)
    {
        // The box spans the target block and the block below it, so a slab or other partial block
        // beneath is found.
        AxisAlignedBB boundingBox = (new AxisAlignedBB(par2BlockPos)).func_72321_a(0.0D, -1.0D, 0.0D);
        List<AxisAlignedBB> boxes = par1World.func_184144_a((Entity)null, boundingBox);

        if (boxes.isEmpty())
            return 0.0D;
        // Starts at the box bottom (one block below), so the result is never below -1. Clicking
        // the top of a bottom slab at y 64 gives a target at y 65. The slab's box top is 64.5, so
        // the result is 64.5 - 65 = -0.5, and the creature stands on the slab.
        double offset = boundingBox.field_72338_b;
        
        for (AxisAlignedBB box : boxes)
        	offset = Math.max(box.field_72337_e, offset);
        return offset - (double)par2BlockPos.func_177956_o();
    }

    @Override
	public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        ItemStack heldItem = playerIn.func_184586_b(handIn);

        // The client passes and does nothing.
        if (worldIn.field_72995_K)
            return new ActionResult<ItemStack>(EnumActionResult.PASS, heldItem);
        else
        {
            // Liquids are included in the ray trace so a water or lava surface can be hit.
            RayTraceResult traceResult = this.func_77621_a(worldIn, playerIn, true);
            if (traceResult != null && traceResult.field_72313_a == RayTraceResult.Type.BLOCK)
            {
                BlockPos pos = traceResult.func_178782_a();
                // Solid blocks are passed over here; clicks on them go through the block-use
                // method above.
                if (!(worldIn.func_180495_p(pos).func_177230_c() instanceof BlockLiquid))
                    return new ActionResult<ItemStack>(EnumActionResult.PASS, heldItem);
                else if (worldIn.func_175660_a(playerIn, pos) && playerIn.func_175151_a(pos, traceResult.field_178784_b, heldItem))
                {
                    // Reached only if the player may modify the world at the liquid block and edit
                    // it from the hit side; the creature is centred in that block.
                    Entity theEntity = spawnCreature(worldIn, ItemMonsterPlacer.func_190908_h(heldItem), (double)pos.func_177958_n() + 0.5D, (double)pos.func_177956_o() + 0.5D, (double)pos.func_177952_p() + 0.5D);
                    if (theEntity == null)
                        return new ActionResult<ItemStack>(EnumActionResult.PASS, heldItem);
                    else
                    {
                        if (theEntity instanceof EntityLivingBase && heldItem.func_82837_s())
                        {
                            theEntity.func_96094_a(heldItem.func_82833_r());
                        }

                        ItemMonsterPlacer.func_185079_a(worldIn, playerIn, heldItem, theEntity);

                        if (!playerIn.field_71075_bZ.field_75098_d)
                            heldItem.func_190918_g(1);

                        // Only this liquid path records the item-use statistic.
                        playerIn.func_71029_a(StatList.func_188057_b(this));
                        return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, heldItem);
                    }
                }
                else
                    return new ActionResult<ItemStack>(EnumActionResult.FAIL, heldItem);
            }
            else
                return new ActionResult<ItemStack>(EnumActionResult.PASS, heldItem);
        }
    }
    
    @Nullable
    public static Entity spawnCreature(World worldIn, @Nullable ResourceLocation entityID, double x, double y, double z)
    {
        // A null id creates nothing and returns null.
        if (entityID != null)
        {
            Entity entity = EntityList.func_188429_b(entityID, worldIn);
            // Only EntityLiving results are positioned and added to the world; any other entity is
            // returned without being spawned.
            if (entity instanceof EntityLiving)
            {
                EntityLiving entityliving = (EntityLiving)entity;
                // Yaw is a random angle in degrees, wrapped into -180 to 180, and pitch is 0.
                entity.func_70012_b(x, y, z, MathHelper.func_76142_g(worldIn.field_73012_v.nextFloat() * 360.0F), 0.0F);
                // Head and body yaw are copied from the yaw so the creature starts facing one
                // direction.
                entityliving.field_70759_as = entityliving.field_70177_z;
                entityliving.field_70761_aq = entityliving.field_70177_z;
                // Runs initial-spawn setup with the local difficulty at the entity's position and
                // no group data.
                entityliving.func_180482_a(worldIn.func_175649_E(new BlockPos(entityliving)), (IEntityLivingData)null);
                worldIn.func_72838_d(entity);
                // Plays the creature's living sound once it is in the world.
                entityliving.func_70642_aH();
            }
            return entity;
        }
        else
            return null;
    }
    
	public String getTranslated(String par1String) { return I18n.func_74838_a(translateBase + par1String); }
	/**
	 * Maps true to the key "info.varodd:option.true" and false to "info.varodd:option.false".
	 */
	public String getTranslated(boolean par1Bool) { return getTranslated("option."+par1Bool); }
}
