/*
 * A floating disk pet is tied to a spell record, carries 20 item slots and acts as a hopper for
 * nearby dropped items. Each tick it looks up its spell by the synced ID and removes itself,
 * dropping its items, once that record is missing or dead. On the server it switches between three
 * movement modes: hovering centred in its block, stepping toward the owner, and settling downward.
 * Each mode only sets target deltas; the update method eases motion toward them and checks each
 * axis against blocks before moving. Every slot write mirrors the whole inventory into a synced
 * NBT tag, which the client reads back to render the items.
 */
package com.prinedor.variousoddities.entity.pet;

import com.google.common.collect.Lists;
import com.prinedor.variousoddities.api.entity.IPetEntity;
import com.prinedor.variousoddities.entity.IConfigurableMob;
import com.prinedor.variousoddities.entity.ai.pet.EntityControl;
import com.prinedor.variousoddities.init.VODamageSource;
import com.prinedor.variousoddities.magic.Spell;
import com.prinedor.variousoddities.utility.CompanionMarking;
import com.prinedor.variousoddities.utility.bus.PetHandler;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.EntityBoat;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.tileentity.IHopper;
import net.minecraft.tileentity.TileEntityHopper;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityMagicDisk extends EntityPet implements IConfigurableMob, IHopper
{
	/**
	 * Synced values: the spell record ID, the remaining duration in ticks, the range limit, and
	 * the inventory mirror as NBT. Their defaults are registered in func_70088_a.
	 */
	public static final DataParameter<Integer> SPELL_ID = EntityDataManager.<Integer>func_187226_a(EntityMagicDisk.class, DataSerializers.field_187192_b);
	public static final DataParameter<Integer> DURATION = EntityDataManager.<Integer>func_187226_a(EntityMagicDisk.class, DataSerializers.field_187192_b);
	public static final DataParameter<Float> RANGE = EntityDataManager.<Float>func_187226_a(EntityMagicDisk.class, DataSerializers.field_187193_c);
	public static final DataParameter<NBTTagCompound> INV = EntityDataManager.<NBTTagCompound>func_187226_a(EntityMagicDisk.class, DataSerializers.field_192734_n);
	
	/**
	 * Cached on the server the first time IPetEntity.getOwner returns non-null; the lookup is
	 * retried each tick while it is null.
	 */
	private EntityLivingBase owner = null;
    /**
     * Real item storage; its size comes from func_70302_i_, so it has 20 slots. INV is only a copy
     * of it.
     */
    private InventoryBasic inventory = new InventoryBasic("floating_disk", false, this.func_70302_i_());
    /** the game direction the entity is currently moving */
    @Nullable
    private EnumFacing direction;
    /** the number of movement steps remaining for the current movement mode */
    private int steps;
    /**
     * Target velocity per axis that the actual motion eases toward each update. setDirection
     * resets all three to zero.
     */
    private double targetDeltaX;
    private double targetDeltaY;
    private double targetDeltaZ;
    /**
     * Movement mode: 0 hovers centred in the current block, 1 steps toward the owner, 2 moves down
     * until it finds support.
     */
    private int moveType = 0;
	
    /**
     * Item pickup cooldown in ticks. It runs down only while the disk stays in the block recorded
     * in lastPosition.
     */
    private int transferTicker = 0;
    private BlockPos lastPosition = BlockPos.field_177992_a;
    
	public EntityMagicDisk(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(0.9144F, 0.0254F);
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
		// A value of -1 means unset. A DURATION of -1 is never counted down and never ends the
		// disk, and a RANGE of -1 turns off both range checks, until setCasterLevel sets real
		// values.
		func_184212_Q().func_187214_a(SPELL_ID, Integer.valueOf(-1));
		func_184212_Q().func_187214_a(DURATION, Integer.valueOf(-1));
		func_184212_Q().func_187214_a(RANGE, -1F);
		func_184212_Q().func_187214_a(INV, new NBTTagCompound());
	}
	
	/**
	 * Returns the number of inventory blocks this entity has
	 */
	public int getInventories() { return 8; }
	
	public IInventory getInventory() { return this; }
	
    public void func_70014_b(NBTTagCompound compound)
    {
		super.func_70014_b(compound);
		// The Inventory list is written only when some slot holds items. Each non-empty stack is
		// saved with its Slot index, so empty slots leave gaps that reading restores as empty.
		if(!func_191420_l())
		{
			NBTTagList inv = new NBTTagList();
			for(int i=0;i<func_70302_i_();i++)
	        {
	            if(!func_70301_a(i).func_190926_b())
	            {
	                NBTTagCompound slotData = new NBTTagCompound();
	                slotData.func_74768_a("Slot", i);
	                func_70301_a(i).func_77955_b(slotData);
	                inv.func_74742_a(slotData);
	            }
	        }
	        compound.func_74782_a("Inventory", inv);
		}
		compound.func_74768_a("SpellID", func_184212_Q().func_187225_a(SPELL_ID).intValue());
		compound.func_74768_a("Duration", func_184212_Q().func_187225_a(DURATION).intValue());
		// Range is saved through getMaxRange, which reads the synced RANGE value.
		compound.func_74776_a("Range", (float)getMaxRange());
    }
	
    public void func_70037_a(NBTTagCompound compound)
    {
		super.func_70037_a(compound);
        if(compound.func_74764_b("Inventory"))
        {
            // The slots are cleared before loading so stacks from an earlier state cannot survive.
            // Each func_70299_a call below also rebuilds the synced INV tag.
            func_174888_l();
            NBTTagList inv = compound.func_150295_c("Inventory", 10);
            for(int i=0;i<inv.func_74745_c();i++)
            {
                NBTTagCompound slotData = inv.func_150305_b(i);
                ItemStack stack = new ItemStack(slotData);
                func_70299_a(slotData.func_74762_e("Slot"), stack);
            }
        }
        if(compound.func_74764_b("SpellID"))
            setSpellID(compound.func_74762_e("SpellID"));
        // Unlike SpellID, Duration and Range are read without first checking that the key exists.
        func_184212_Q().func_187227_b(DURATION, compound.func_74762_e("Duration"));
        func_184212_Q().func_187227_b(RANGE, compound.func_74760_g("Range"));
    }
    
	public void setSpellID(int par1Int)
	{
		func_184212_Q().func_187227_b(SPELL_ID, par1Int);
	}

	public EntityControl.Control[] getControls() { return IConfigurableMob.NO_CONTROLS; }
	
	public boolean markEntity(Entity entityIn) { return false; }
	public boolean markPosition(BlockPos blockPosIn)  { return false; }
	
	public boolean shouldRespondToPlayer(EntityPlayer playerIn) { return isOwner(playerIn); }

	public boolean shouldRespondToMark(CompanionMarking.MarkType typeIn) { return false; }
	
	public void func_174812_G()
	{
		super.func_174812_G();
		// Items drop only on the server and only when the disk holds something, so the client
		// never spawns duplicate items.
		if(!func_130014_f_().field_72995_K && !func_191420_l())
			dropInventory();
	}
	
	public void onDeath()
	{
		super.onDeath();
		if(!func_130014_f_().field_72995_K && !func_191420_l())
			dropInventory();
	}
	
	public void dropInventory()
	{
		// Loops over every slot, including empty ones, and drops each stack at a 0.25 height
		// offset. The slots themselves are not cleared.
		for(int i=0; i<this.func_70302_i_(); ++i)
			func_70099_a(func_70301_a(i), 0.25F);
	}
	
	@Nullable
	public AxisAlignedBB func_70046_E()
	{
		// The collision box exists only while the disk is alive, so a removed disk stops blocking
		// movement.
		return func_70089_S() ? this.func_174813_aQ() : null;
	}
	
	/**
	 * Collide with nearby entities.
	 */
	protected void collideWithNearbyEntities()
	{
        // Runs only on the server. Each living entity overlapping the box is asked to push against
        // this disk.
        if(func_130014_f_().field_72995_K)
            return;
        
        List<Entity> list = this.field_70170_p.func_175674_a(this, this.func_174813_aQ(), EntitySelectors.func_188442_a(this));
        if(!list.isEmpty())
        	for(int l = 0; l < list.size(); ++l)
        	{
        		Entity entity = (Entity)list.get(l);
        		if(entity.func_70089_S())
        			entity.func_70108_f(this);
        	}
    }
	
    public boolean func_189652_ae() { return true; }
	
    public void setCasterLevel(int par1Int)
    {
    	// Levels below 1 are treated as 1.
    	if(par1Int < 1)
    		par1Int = 1;
    	
		// 60 * 20 * 60 = 72000 ticks per level. Range grows 5 feet for every two full levels
		// because of integer division: level 1 gives 25 ft, level 4 and level 5 both give 35 ft,
		// before conversion to metres.
		func_184212_Q().func_187227_b(DURATION, 60 * 20 * 60 * par1Int);
		func_184212_Q().func_187227_b(RANGE, Float.valueOf((float)Spell.feetToMetres(25D + 5 * (par1Int / 2))));
    }
    
    public double getMaxRange() { return ((Float)func_184212_Q().func_187225_a(RANGE)).doubleValue(); }
    
    public boolean isTooFarFromOwner(BlockPos position, EntityLivingBase owner)
    {
    	BlockPos ownerPos = owner.func_180425_c();
    	// A negative range returns false, so the default -1 turns this check off. Otherwise it
    	// compares the distance between the block position and the owner's block position with the
    	// range.
    	return getMaxRange() >= 0D && position.func_185332_f(ownerPos.func_177958_n(), ownerPos.func_177956_o(), ownerPos.func_177952_p()) > getMaxRange();
    }
    
    public void func_70030_z()
    {
		super.func_70030_z();
		// The spell is looked up again every tick, so a spell that ends or is removed stops the
		// disk on the next tick.
		WorldSavedDataSpells.SpellData spell = WorldSavedDataSpells.get(func_130014_f_()).getSpellByID(func_184212_Q().func_187225_a(SPELL_ID).intValue());
		if(spell == null || spell.isDead())
		{
			if(!func_130014_f_().field_72995_K && !func_191420_l())
				dropInventory();
			// Removal also runs on the client, but items drop only on the server.
			func_70106_y();
		}
		else
		{
			if(!func_130014_f_().field_72995_K)
			{
				if(owner == null)
					owner = IPetEntity.getOwner(this, func_130014_f_());
				
				double maxRange = ((Float)func_184212_Q().func_187225_a(RANGE)).floatValue();
				// Here the range check needs a range above zero, unlike isTooFarFromOwner. If the
				// abandon attempt succeeds, the rest of this tick's movement is skipped.
				if(owner != null && maxRange > 0D && owner.func_70032_d(this) > maxRange)
				{
					if(PetHandler.attemptToAbandon(this, IPetEntity.AbandonedCause.BAD_STATE))
						return;
				}
				
				// steps counts down each server tick. When it reaches 0 in mode 1, a new direction
				// is chosen.
				if(steps > 0)
					this.steps--;
				
				// Only the hover mode checks for other modes. Following wins when a living owner
				// is beyond 9 by the squared distance (3 blocks). Otherwise the disk descends if
				// the block below is passable or its own block is not.
				if(moveType == 0)
				{
					if(this.owner != null && !this.owner.field_70128_L && this.owner.func_70068_e(this) > 9)
						setMoveType(1);
					else if(this.canMoveThrough(this.func_180425_c().func_177977_b()) || !canMoveThrough(this.func_180425_c()))
						setMoveType(2);
				}
				
				BlockPos pos = this.func_180425_c();
				// Without an owner, the disk's own position stands in, so the alignment checks in
				// mode 1 cannot fail on null.
				BlockPos ownerPos = owner == null ? pos : owner.func_180425_c();
				switch(moveType)
				{
					// Each axis moves a fixed 0.015 toward the block centre, or stops when closer
					// than that. For example, at x = 10.7 the destination is 10.5, the gap is
					// -0.2, and targetDeltaX becomes -0.015. These values are recomputed each
					// tick, so the 1.025 growth in the update method does not build up here.
					case 0:
						double destX = (double)pos.func_177958_n() + 0.5D;
						double destY = (double)pos.func_177956_o() + 0.5D;
						double destZ = (double)pos.func_177952_p() + 0.5D;
						double adjustRate = 0.015D;
						
						targetDeltaX = destX - field_70165_t;
						if(Math.abs(targetDeltaX) >= adjustRate)
							targetDeltaX = Math.signum(targetDeltaX) * adjustRate;
						else
							targetDeltaX = 0D;
						
						targetDeltaZ = destZ - field_70161_v;
						if(Math.abs(targetDeltaZ) >= adjustRate)
							targetDeltaZ = Math.signum(targetDeltaZ) * adjustRate;
						else
							targetDeltaZ = 0D;
						
						targetDeltaY = destY - field_70163_u;
						if(Math.abs(targetDeltaY) >= adjustRate)
							targetDeltaY = Math.signum(targetDeltaY) * adjustRate;
						else
							targetDeltaY = 0D;
						break;
					case 1:
						// Following ends once the owner is missing, dead or back within 3 blocks,
						// and the disk returns to hovering.
						if(owner == null || owner.field_70128_L || owner.func_70068_e(this) <= 9)
						{
							setMoveType(0);
							break;
						}
						
						if(steps == 0)
							selectNextMoveDirection(direction == null ? null : direction.func_176740_k(), owner.func_180425_c());
						if(direction != null)
						{
							EnumFacing.Axis moveAxis = direction.func_176740_k();
							// The current axis is passed on so it is excluded, making the disk
							// switch axis when the next block is blocked or out of range, or when
							// it already lines up with the owner on that axis.
							if(!canMoveThrough(pos.func_177972_a(direction)) || isTooFarFromOwner(pos.func_177972_a(direction), owner))
								selectNextMoveDirection(moveAxis, owner.func_180425_c());
							else if((moveAxis == EnumFacing.Axis.X && pos.func_177958_n() == ownerPos.func_177958_n())
									|| (moveAxis == EnumFacing.Axis.Z && pos.func_177952_p() == ownerPos.func_177952_p())
									|| (moveAxis == EnumFacing.Axis.Y && pos.func_177956_o() == ownerPos.func_177956_o()))
									selectNextMoveDirection(moveAxis, owner.func_180425_c());
						}
						else
							selectNextMoveDirection(null, owner.func_180425_c());
						break;
					case 2:
						// The first test needs an air block below, not merely a passable one. If
						// the disk is blocked below and its own block is solid, it heads to the
						// block above. If its own block is passable, it hovers instead.
						if(field_70170_p.func_175623_d(func_180425_c().func_177977_b()) && (owner == null || !isTooFarFromOwner(func_180425_c().func_177977_b(), owner)))
							selectNextMoveDirection(null, func_180425_c().func_177977_b());
						else if(canMoveThrough(func_180425_c()) || (owner != null && isTooFarFromOwner(func_180425_c().func_177977_b(), owner)))
							setMoveType(0);
						else
							selectNextMoveDirection(null, func_180425_c().func_177984_a());
						break;
				}
			}
		}
	}
	
	/**
	 * Called to update the entity's position/logic.
	 */
	public void func_70071_h_()
	{
		super.func_70071_h_();
		
		func_145775_I();
		// The owner's box is grown 0.2 horizontally and shrunk slightly vertically. The disk
		// pushes each entity found on the server unless that entity's func_184196_w check against
		// this disk is true.
		List<Entity> list = field_70170_p.func_175674_a(this, func_174813_aQ().func_72314_b(0.2F, -0.01F, 0.2F), EntitySelectors.func_188442_a(this));
		if (!list.isEmpty())
		{
			for (Entity entity : list)
			{
				if (!field_70170_p.field_72995_K && !entity.func_184196_w(this))
					func_70108_f(entity);
			}
		}
		
		int duration = func_184212_Q().func_187225_a(DURATION).intValue();
		// A positive duration counts down one per tick. Exactly 0 tries to abandon the disk on
		// every tick until that succeeds. A negative value never expires.
		if(duration > 0)
			func_184212_Q().func_187227_b(DURATION, duration-1);
		else if(duration == 0)
			PetHandler.attemptToAbandon(this, IPetEntity.AbandonedCause.BAD_STATE);
		
		field_70169_q = field_70165_t;
        field_70167_r = field_70163_u;
        field_70166_s = field_70161_v;
        
        // The targets grow 2.5% a tick and stay within -1 to 1. For example, a 0.15 target reaches
        // about 0.192 after 10 ticks unless a new direction resets it.
        targetDeltaX = MathHelper.func_151237_a(targetDeltaX * 1.025D, -1D, 1D);
        targetDeltaY = MathHelper.func_151237_a(targetDeltaY * 1.025D, -1D, 1D);
        targetDeltaZ = MathHelper.func_151237_a(targetDeltaZ * 1.025D, -1D, 1D);
        
        // Motion closes 20% of the gap to the target each tick. From rest toward 0.15 it goes
        // 0.03, then 0.054.
        field_70159_w += (targetDeltaX - field_70159_w) * 0.2D;
        field_70181_x += (targetDeltaY - field_70181_x) * 0.2D;
        field_70179_y += (targetDeltaZ - field_70179_y) * 0.2D;
        
        // Each axis is checked on its own, so a wall zeroes only the blocked part of the motion
        // and the disk can slide along it.
        validateMotion(EnumFacing.Axis.X, field_70159_w);
        validateMotion(EnumFacing.Axis.Y, field_70181_x);
        validateMotion(EnumFacing.Axis.Z, field_70179_y);
        
        func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
        
		// Item pickup and inventory sync happen only on the server and only while the disk is
		// alive.
		if(field_70170_p.field_72995_K || !func_70089_S())
			return;
		
		// Hopper-style item collection
	    BlockPos blockpos = new BlockPos(this);
	    if(blockpos.equals(lastPosition))
	    {
	    	this.transferTicker--;
	    	lastPosition = blockpos;
	    }
	    else
	    {
	    	// Entering a new block resets the cooldown, so the disk tries to pick up items at once
	    	// after moving.
	    	this.transferTicker = 0;
	    	lastPosition = blockpos;
	    }
	    
	    if(this.transferTicker <= 0)
	    {
	        this.transferTicker = 0;
	        if(captureDroppedItems())
	        	this.transferTicker = 20;
	        func_70296_d();
	    }
	}
	
	public boolean captureDroppedItems()
	{
        // TileEntityHopper.func_145891_a is called with this disk as the hopper. A true result
        // ends the attempt.
        if(TileEntityHopper.func_145891_a(this))
            return true;
		List<EntityItem> list = field_70170_p.func_175647_a(EntityItem.class, func_174813_aQ().func_72314_b(0.25D, 0.0D, 0.25D), EntitySelectors.field_94557_a);
        if(list.isEmpty())
            return false;
		else
		{
            // Only the first item entity in the box, grown 0.25 on each horizontal side, is passed
            // to the hopper helper. The method still returns false, so no cooldown starts and
            // another item can be taken next tick.
            TileEntityHopper.func_145898_a(null, this, (EntityItem)list.get(0));
            return false;
        }
	}
	
	public boolean func_184230_a(EntityPlayer player, EnumHand hand)
	{
		if(!this.field_70170_p.field_72995_K)
		{
			// Sneaking opens the configuration GUI. Otherwise the player's func_184220_m is called
			// with this disk. Both branches report the interaction as handled, but only on the
			// server.
			if(player.func_70093_af())
				IConfigurableMob.openGUI(player, this);
			else
				player.func_184220_m(this);
			return true;
		}
		return false;
	}
	
    private boolean validateMotion(EnumFacing.Axis direction, double motion)
    {
    	// Checks only the block holding the position after moving along one axis. The default
    	// branch treats an unknown axis as X.
    	BlockPos nextPos = new BlockPos(this);
    	switch(direction)
    	{
			default:
			case X:
				nextPos = new BlockPos(field_70165_t + motion, field_70163_u, field_70161_v); break;
			case Y:
				nextPos = new BlockPos(field_70165_t, field_70163_u + motion, field_70161_v); break;
			case Z:
				nextPos = new BlockPos(field_70165_t, field_70163_u, field_70161_v + motion); break;
    	}
 
    	if(!canMoveThrough(nextPos))
    	{
    		switch(direction)
        	{
    			default:
    			case X:
    				this.field_70159_w = 0D; break;
    			case Y:
    				this.field_70181_x = 0D; break;
    			case Z:
    				this.field_70179_y = 0D; break;
        	}
    		// The current direction is cleared only when it points the same way as the blocked
    		// motion. Clearing it zeroes all targets, so mode 1 picks a new direction.
    		if(this.direction != null && this.direction.func_176740_k() == direction && this.direction.func_176743_c() == (motion >= 0D ? EnumFacing.AxisDirection.POSITIVE : EnumFacing.AxisDirection.NEGATIVE))
    			setDirection(null);
    		return false;
    	}
    	else
    		return true;
    }

    private void selectNextMoveDirection(@Nullable EnumFacing.Axis axisIn, BlockPos destPos)
    {
        double destX = (double)destPos.func_177958_n() + 0.5D;
        double destY = (double)destPos.func_177956_o() + 0.5D;
        double destZ = (double)destPos.func_177952_p() + 0.5D;
        EnumFacing nextMove = null;
        
        // Routing happens only when the destination is far enough, 4 or more in squared distance,
        // from the disk. Closer than that, nextMove stays null and the disk aims straight at the
        // destination's block centre.
        if(destPos.func_177957_d(this.field_70165_t, this.field_70163_u, this.field_70161_v) >= 4D)
        {
        	BlockPos diskPos = new BlockPos(this);
            List<EnumFacing> list = Lists.<EnumFacing>newArrayList();
            // Each axis except axisIn adds at most one face pointing toward the destination, and
            // only if that neighbour is passable.
            if(axisIn != EnumFacing.Axis.X)
            {
                if(diskPos.func_177958_n() < destPos.func_177958_n())
                    addIfAir(EnumFacing.EAST, list);
                else
                    addIfAir(EnumFacing.WEST, list);
            }
            
            if(axisIn != EnumFacing.Axis.Y)
            {
                if(diskPos.func_177956_o() < destPos.func_177956_o())
                    addIfAir(EnumFacing.UP, list);
                else
                    addIfAir(EnumFacing.DOWN, list);
            }
            
            if(axisIn != EnumFacing.Axis.Z)
            {
                if(diskPos.func_177952_p() < destPos.func_177952_p())
                    addIfAir(EnumFacing.SOUTH, list);
                else
                    addIfAir(EnumFacing.NORTH, list);
            }
            
            nextMove = EnumFacing.func_176741_a(field_70146_Z);
            if(list.isEmpty())
            {
            	// With no candidate faces, a random face is redrawn up to 5 more times until one
            	// is passable. It can still end up blocked.
            	for(int i=5; !this.canMoveThrough(diskPos.func_177972_a(nextMove)) && i > 0; --i)
            		nextMove = EnumFacing.func_176741_a(field_70146_Z);
            }
            else
            	nextMove = list.get(field_70146_Z.nextInt(list.size()));
            
            // The target becomes the centre of the neighbouring block in the chosen direction, not
            // the final destination.
            destX = (double)diskPos.func_177958_n() + 0.5D + (double)nextMove.func_82601_c();
            destY = (double)diskPos.func_177956_o() + 0.5D + (double)nextMove.func_96559_d();
            destZ = (double)diskPos.func_177952_p() + 0.5D + (double)nextMove.func_82599_e();
        }
        // Set the new movement direction and set-up the target motion deltas
        setDirection(nextMove);
        double distX = destX - field_70165_t;
        double distY = destY - field_70163_u;
        double distZ = destZ - field_70161_v;
        // The deltas form a unit vector scaled to 0.15. For example, a gap of (3, 0, 4) has length
        // 5 and gives (0.09, 0, 0.12). A zero distance leaves the targets at the zero set by
        // setDirection.
        double distance = (double)MathHelper.func_76133_a(distX * distX + distY * distY + distZ * distZ);
        
        if(distance != 0D)
        {
        	this.targetDeltaX = distX / distance * 0.15D;
        	this.targetDeltaY = distY / distance * 0.15D;
        	this.targetDeltaZ = distZ / distance * 0.15D;
        }
        this.field_70160_al = true;
        // Keeps this direction for 20 to 24 ticks before mode 1 chooses again.
        this.steps = 20 + field_70146_Z.nextInt(5);
    }

    @Nullable
    public AxisAlignedBB func_70114_g(Entity entityIn) { return entityIn.func_70104_M() ? entityIn.func_174813_aQ() : null; }

    /**
     * Returns true if this entity should push and be pushed by other entities when colliding.
     */
    public boolean func_70104_M() { return true; }
    
    public void func_70108_f(Entity entityIn)
    {
        // Boats are pushed only if their bottom is below the disk's top. Other entities are pushed
        // only if their bottom is at or below the disk's bottom.
        if (entityIn instanceof EntityBoat)
        {
            if (entityIn.func_174813_aQ().field_72338_b < this.func_174813_aQ().field_72337_e)
                super.func_70108_f(entityIn);
        }
        else if (entityIn.func_174813_aQ().field_72338_b <= this.func_174813_aQ().field_72338_b)
            super.func_70108_f(entityIn);
    }
	
	/** Switches movement mode and clears the current direction */
	private void setMoveType(int typeIn)
	{
		this.moveType = typeIn;
		setDirection(null);
		this.steps = 0;
	}
	
	private List<EnumFacing> addIfAir(EnumFacing face, List<EnumFacing> listIn)
    {
        // Tests the neighbour of the block the disk is in now, not of any planned destination.
        if(canMoveThrough(new BlockPos(this).func_177972_a(face)))
            listIn.add(face);
        return listIn;
    }
	
	/**
	 * A block counts as passable when it is air or fails the world's func_175677_d test with a
	 * false default.
	 */
	private boolean canMoveThrough(BlockPos pos) { return field_70170_p.func_175623_d(pos) || !field_70170_p.func_175677_d(pos, false); }
	
	private void setDirection(@Nullable EnumFacing directionIn)
	{
		// A new direction starts from zero target deltas. The actual motion then eases toward the
		// new targets over later ticks.
		this.direction = directionIn;
		this.targetDeltaX = 0D;
		this.targetDeltaY = 0D;
		this.targetDeltaZ = 0D;
	}
    
    /**
     * Called when the entity is attacked.
     */
    public boolean func_70097_a(DamageSource source, float amount)
    {
    	// Only DamageSource.field_76380_i and VODamageSource.DISINTEGRATE reach the normal damage
    	// handling. Every other source is ignored and returns false.
    	if(source == DamageSource.field_76380_i || source == VODamageSource.DISINTEGRATE)
    		return super.func_70097_a(source, amount);
        return false;
    }
	
	@SideOnly(Side.CLIENT)
	public int getUIOffset() { return 25; }
	
	//==========================================\\
	// BEGIN -- Floating disk/Hopper methods
	//==========================================\\
	
	public int func_70302_i_() { return 20; }
	
    public boolean func_191420_l() { return inventory.func_191420_l(); }
	
	public ItemStack func_70301_a(int index)
	{
		return inventory.func_70301_a(index);
	}
    
	public ItemStack func_70298_a(int index, int count)
	{
		// An empty slot returns the empty stack without changing anything.
		ItemStack stack = this.func_70301_a(index);
        if(stack.func_190926_b())
        	return ItemStack.field_190927_a;
        
        // Splits off up to count items. The rest is written back through func_70299_a, which also
        // refreshes the synced mirror.
        ItemStack split = stack.func_77979_a(count);
        this.func_70299_a(index, stack);
        this.func_70296_d();
        return split;
	}
    
    public ItemStack func_70304_b(int index)
    {
        ItemStack itemstack = this.func_70301_a(index);
        if(itemstack.func_190926_b())
        	return ItemStack.field_190927_a;
        // The slot is emptied and the whole stack is returned.
        func_70299_a(index, ItemStack.field_190927_a);
        this.func_70296_d();
        return itemstack;
    }
	
	public void func_70299_a(int index, ItemStack stack)
	{
		inventory.func_70299_a(index, stack);
		// Every slot write rebuilds the INV mirror, so bulk loading resyncs once per stack.
		func_70296_d();
	}
	/** Return the maximum stack size for items in this entity's inventory */
	public int func_70297_j_() { return 64; }
    /** Tell the disk to save its inventory data to the synched data manager */
    public void func_70296_d()
    {
    	// A fresh 20-slot list is copied from the real inventory and saved into a new tag,
    	// replacing the whole synced INV value.
    	NonNullList<ItemStack> inventory = NonNullList.<ItemStack>func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
		for(int index = 0; index < func_70302_i_(); ++index)
			inventory.set(index, func_70301_a(index));
		func_184212_Q().func_187227_b(INV, ItemStackHelper.func_191281_a(new NBTTagCompound(), inventory, false));
    }
    
    @SideOnly(Side.CLIENT)
    public NonNullList<ItemStack> getItemsForRender()
    {
    	NonNullList<ItemStack> inventory = NonNullList.<ItemStack>func_191197_a(func_70302_i_(), ItemStack.field_190927_a);
		// Items are read from the last synced INV tag, so the client shows the inventory as of the
		// last sync, not the server's live slots.
		ItemStackHelper.func_191283_b((NBTTagCompound)func_184212_Q().func_187225_a(INV), inventory);
		return inventory;
    }
    
	public boolean func_70300_a(EntityPlayer player) { return true; }
	
	public void func_174889_b(EntityPlayer player) { }
	public void func_174886_c(EntityPlayer player) { }
	
	/** Are items allowed to be put in a particular slot in this entity's inventory */
	public boolean func_94041_b(int index, ItemStack stack) { return true; }
	
	/** Get the value from the corresponding field Id */
	public int func_174887_a_(int id) { return 0; }
	/** Set the value for the corresponding field Id */
	public void func_174885_b(int id, int value) { }
	/**
	 * No numeric fields are exposed, so func_174887_a_ and func_174885_b have nothing to read or
	 * write.
	 */
	public int func_174890_g() { return 0; }
	
	/** Empties this entity's inventory */
	public void func_174888_l() { inventory.func_174888_l(); }
	
	/** Return the world that the entity takes up residence in */
    public World func_145831_w() { return func_130014_f_(); }
    
    /** Return the x-position for this entity */
    public double func_96107_aA() { return field_70165_t; }
    /** Return the y-position for this entity */
    public double func_96109_aB() { return field_70163_u; }
    /** Return the z-position for this entity */
    public double func_96108_aC() { return field_70161_v; }
    
	//==========================================\\
	// END -- Floating disk methods
	//==========================================\\
	
    /** Returns true if other entities can collide with this one while it is alive. */
    public boolean func_70067_L() { return !this.field_70128_L; }
}
