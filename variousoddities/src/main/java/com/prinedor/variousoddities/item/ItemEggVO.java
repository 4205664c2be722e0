/*
 * Spawns the creature named by an egg stack's stored entity id from a dispenser, from a click on a
 * block face or from a click on a liquid, and relabels the stack with that creature's localised
 * name. Each route that spawns goes through spawnCreature, which creates, places and adds the
 * living entity, and calls the abstract applyEggProperties so a subclass can change it first. The
 * caller then copies any custom stack name onto the entity, applies the stack's entity data and
 * shrinks the stack (always from a dispenser, outside creative mode for players). A click on a mob
 * spawner instead rewrites the spawner's entity id and spawns nothing.
 */
package com.prinedor.variousoddities.item;

import com.prinedor.variousoddities.init.VOItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDispenser;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.dispenser.BehaviorDefaultDispenseItem;
import net.minecraft.dispenser.IBehaviorDispenseItem;
import net.minecraft.dispenser.IBlockSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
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
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

public abstract class ItemEggVO extends ItemVO
{
	/**
	 * Used only to build the translation key item.varodd:<itemName>.name in the display name.
	 */
	private final String itemName;
	
	/**
	 * One behaviour shared by all egg items; each constructor registers it for its own item.
	 */
	public static final IBehaviorDispenseItem DISPENSER_BEHAVIOUR = new BehaviorDefaultDispenseItem()
    {
        /**
         * Spawns the creature held by the stack in front of the dispenser.
         */
        @Override
        public ItemStack func_82487_b(IBlockSource source, ItemStack stack)
        {
        	// The cast relies on the dispensed stack's item being an ItemEggVO, which holds for
        	// items registered by this class's constructor.
        	ItemEggVO spawnEgg = (ItemEggVO)stack.func_77973_b();
            EnumFacing facing = (EnumFacing)source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
            // The creature appears one block out in the facing direction. For a dispenser at (10,
            // 64, 20) facing east, x = 10.5 + 1 = 11.5, y = 64 + 0 + 0.2 = 64.2 and z = 20.5 + 0 =
            // 20.5, because the source's x and z are block centres while y starts from the block's
            // base.
            double x = source.func_82615_a() + (double)facing.func_82601_c();
            double y = (double)((float)source.func_180699_d().func_177956_o() + facing.func_96559_d() + 0.2F);
            double z = source.func_82616_c() + (double)facing.func_82599_e();
            Entity entity = spawnEgg.spawnCreature(source.func_82618_k(), stack, x, y, z);

            // Only a stack that carries a custom name passes it on, and only to living entities.
            if (entity instanceof EntityLivingBase && stack.func_82837_s())
            {
                entity.func_96094_a(stack.func_82833_r());
            }

            ItemMonsterPlacer.func_185079_a(source.func_82618_k(), (EntityPlayer)null, stack, entity);
            // The stack shrinks on every dispense, whether or not a creature appeared.
            stack.func_190918_g(1);
            return stack;
        }
    };
	
	public ItemEggVO(String par1String)
	{
		super(par1String);
		// Registering here gives each egg item dispenser support as soon as it is created.
		BlockDispenser.field_149943_a.func_82595_a(this, DISPENSER_BEHAVIOUR);
		itemName = par1String;
	}
	
	/** Returns the name of this item, swapping whichever egg it contains in for the blank format **/
    @Override
    public String func_77653_i(ItemStack stack)
    {
        // With no stored entity id the inherited name is used. Otherwise the entity's localised
        // name fills the format string under this item's key.
        if(ItemMonsterPlacer.func_190908_h(stack) != null)
            return I18n.func_74837_a("item.varodd:"+itemName+".name", getEntityName(ItemMonsterPlacer.func_190908_h(stack)) );
        else
        	return super.func_77653_i(stack);
    }

	/** Returns the entity represented by the resource provided, or null if the resource is unknown **/
    public static Entity getEntity(ResourceLocation par1Resource, World par2World)
    {
        // A null resource or world gives null without querying the entity registry.
        if(par1Resource != null && par2World != null)
            return EntityList.func_188429_b(par1Resource, par2World);
        else
            return null;
    }
    
    /**
     * Called by spawnCreature after initial spawn setup and before the entity is added to the
     * world, so changes made here override the setup defaults and are present when the entity
     * first appears.
     */
    public abstract Entity applyEggProperties(ItemStack egg, EntityLiving e);
    
    /** Returns the name of the given entity **/
    public static String getEntityName(ResourceLocation par1Resource)
    {
        // Builds the key from the full resource location, so minecraft:pig becomes
        // entity.minecraft:pig.name.
        return I18n.func_74838_a("entity." + par1Resource.toString() + ".name");
    }
    
    public static String getEntityName(String par1String)
    {
        // The string is translated as a key exactly as given, with no prefix or suffix.
        return I18n.func_74838_a(par1String);
    }
    
	@Override
	public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		ItemStack heldItem = player.func_184586_b(hand);
		// The client reports success without acting and the server does the work. The edit check
		// is made on the block next to the clicked face, where the creature would appear.
		if(worldIn.field_72995_K)
			return EnumActionResult.SUCCESS;
		else if(!player.func_175151_a(pos.func_177972_a(facing), facing, heldItem))
			return EnumActionResult.FAIL;
		else
		{
            IBlockState blockState = worldIn.func_180495_p(pos);
            Block block = blockState.func_177230_c();
			// A click on a mob spawner sets its entity id to the egg's id and returns without
			// spawning. Any other tile at that position falls through to normal spawning.
			if(block == Blocks.field_150474_ac)
			{
				TileEntity tile = worldIn.func_175625_s(pos);
				if(tile instanceof TileEntityMobSpawner)
				{
					MobSpawnerBaseLogic mobSpawner = ((TileEntityMobSpawner)tile).func_145881_a();
					mobSpawner.func_190894_a(ItemMonsterPlacer.func_190908_h(heldItem));
					// Marking the tile dirty and sending a block update lets the new id be saved
					// and reach clients.
					tile.func_70296_d();
					worldIn.func_184138_a(pos, blockState, blockState, 3);
					if (!player.field_71075_bZ.field_75098_d)
					{
						heldItem.func_190918_g(1);
					}
					return EnumActionResult.SUCCESS;
				}
			}
			
			// The creature stands in the block next to the clicked face. It is centred in x and z
			// and raised by getYOffset so it rests on whatever collision box is there.
			BlockPos posOff = pos.func_177972_a(facing);
			double yOff = getYOffset(worldIn, posOff);
			Entity ent = spawnCreature(worldIn, heldItem, (double)posOff.func_177958_n() + 0.5D, (double)posOff.func_177956_o() + yOff, (double)posOff.func_177952_p() + 0.5D);
			
			// When nothing spawns the stack is kept, but the result is still SUCCESS.
			if(ent != null)
			{
                if (ent instanceof EntityLivingBase && heldItem.func_82837_s())
                    ent.func_96094_a(heldItem.func_82833_r());

                ItemMonsterPlacer.func_185079_a(worldIn, player, heldItem, ent);

                if (!player.field_71075_bZ.field_75098_d)
                    heldItem.func_190918_g(1);
			}
			return EnumActionResult.SUCCESS;
		}
	}
	
	/** Returns the height above the given position at which a spawned creature should stand on the collision boxes below it **/
	protected double getYOffset(World par1World, BlockPos par2BlockPos)
    {
		// Expanding by -1 in y lowers only the bottom of the box, so it spans from one block below
		// the position's base to one block above it.
		AxisAlignedBB boundingBox = new AxisAlignedBB(par2BlockPos).func_72321_a(0.0D, -1.0D, 0.0D);
        List<AxisAlignedBB> boxes = par1World.func_184144_a(null, boundingBox);

        if (boxes.isEmpty())
            return 0.0D;
        else
        {
            // The result starts at the box bottom and rises to the highest collision top found. At
            // y = 64, a full block below tops out at 64 and gives an offset of 0, while a bottom
            // slab inside the position tops out at 64.5 and gives 0.5.
            double offset = boundingBox.field_72338_b;

            for (AxisAlignedBB box : boxes)
                offset = Math.max(box.field_72337_e, offset);

            return offset - par2BlockPos.func_177956_o();
        }
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, EntityPlayer playerIn, EnumHand handIn)
    {
        ItemStack heldItem = playerIn.func_184586_b(handIn);

        if(worldIn.field_72995_K)
            return new ActionResult(EnumActionResult.PASS, heldItem);
        else
        {
            // The ray trace includes liquids, so a click on water or lava hits the liquid block. A
            // hit on any other block returns PASS here.
            RayTraceResult traceResult = this.func_77621_a(worldIn, playerIn, true);

            if(traceResult == null)
                return new ActionResult(EnumActionResult.PASS, heldItem);
            else if(traceResult.field_72313_a == RayTraceResult.Type.BLOCK)
            {
                BlockPos pos = traceResult.func_178782_a();
                if(worldIn.func_180495_p(pos).func_177230_c() instanceof BlockLiquid)
                {
                    // Both world modification rights and player edit rights are needed; failing
                    // either returns FAIL. The creature is centred inside the liquid block itself.
                    if(worldIn.func_175660_a(playerIn, pos) && playerIn.func_175151_a(pos, traceResult.field_178784_b, heldItem))
                    {
                        Entity theEntity = this.spawnCreature(worldIn, heldItem, (double)pos.func_177958_n() + 0.5, (double)pos.func_177956_o() + 0.5, (double)pos.func_177952_p() + 0.5);
                        if(theEntity == null)
                            return new ActionResult(EnumActionResult.PASS, heldItem);
                        else
                        {
                            if(theEntity instanceof EntityLivingBase && heldItem.func_82837_s())
                                theEntity.func_96094_a(heldItem.func_82833_r());

                            ItemMonsterPlacer.func_185079_a(worldIn, playerIn, heldItem, theEntity);

                            if(!playerIn.field_71075_bZ.field_75098_d)
                                heldItem.func_190918_g(1);

                            // Only this liquid route records the item-use statistic.
                            playerIn.func_71029_a(StatList.func_188057_b(this));
                            return new ActionResult(EnumActionResult.SUCCESS, heldItem);
                        }
                    }
                    else
                        return new ActionResult(EnumActionResult.FAIL, heldItem);
                }
                else
                    return new ActionResult(EnumActionResult.PASS, heldItem);
            }
            else
                return new ActionResult(EnumActionResult.PASS, heldItem);
        }
    }
	
	/** Call to spawn the carried creature without the item right click behaviour **/
    @Nullable
    public Entity spawnCreature(World worldIn, ItemStack heldItem, double x, double y, double z)
    {
        // A stack with no entity id yields null, not a default creature.
        ResourceLocation entityID = ItemMonsterPlacer.func_190908_h(heldItem);
        if(entityID != null)
        {
            Entity creature = EntityList.func_188429_b(entityID, worldIn);
            if(creature instanceof EntityLiving)
            {
            	EntityLiving living = (EntityLiving)creature;
                // Yaw is random over 0 to 360 degrees and wrapped into range. Head and body yaw
                // are copied from it so the whole creature faces one way.
                living.func_70012_b(x, y, z, MathHelper.func_76142_g(worldIn.field_73012_v.nextFloat() * 360.0F), 0.0F);
                living.field_70759_as = living.field_70177_z;
                living.field_70761_aq = living.field_70177_z;
                // Initial spawn setup runs with the local difficulty before applyEggProperties, so
                // the subclass's changes come after it and are not overwritten by it.
                living.func_180482_a(worldIn.func_175649_E(new BlockPos(living)), (IEntityLivingData)null);
                applyEggProperties(heldItem, living);
                // Persistence keeps the creature from despawning. It is added to the world only
                // after all setup, and then plays its ambient sound.
                living.func_110163_bv();
                worldIn.func_72838_d(living);
                living.func_70642_aH();
            }

            return creature;
        }
        else
            return null;
    }
    
    /** Returns whether or not the item provided is one accepted **/
    public static boolean isItemEgg(Item itemIn)
    {
    	// Exactly three items are accepted: the two eggs from VOItems and the vanilla spawn egg.
    	return itemIn == VOItems.ODD_EGG || itemIn == VOItems.PROGRAMMED_EGG || itemIn == Items.field_151063_bx;
    }
}
