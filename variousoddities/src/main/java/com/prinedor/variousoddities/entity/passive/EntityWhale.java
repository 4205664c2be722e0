/*
 * Defines a large swimming creature built from seven hitbox parts that are laid out along its yaw
 * on each update, with its own swim move helper. Feeding it fish or the key item outside the whale
 * dimension assigns a stomach ID from WorldSavedDataWhale, sends the player into the whale
 * dimension at a spot derived from that ID, and counts them as an occupant. The occupant count,
 * synced together with the type and stomach ID, controls chunk loading: while it is above zero and
 * the type is not 3, a Forge entity ticket keeps the 3x3 chunks around the whale loaded and
 * follows it between chunks. The ticket is released when the count drops to zero or the whale
 * dies. Each server update also reports the whale's position to the tile entity at its stomach, or
 * clears the occupants when that spot fails its check after a short countdown.
 */
package com.prinedor.variousoddities.entity.passive;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.entity.EntityWaterOddity;
import com.prinedor.variousoddities.entity.ai.passive.EntityAIWhaleWander;
import com.prinedor.variousoddities.init.VODimensions;
import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.tileentity.TileEntityWhaleManager;
import com.prinedor.variousoddities.utility.registry.ChunkManager;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataWhale;
import com.prinedor.variousoddities.world.VOTeleporter;
import com.prinedor.variousoddities.world.gen.provider.WorldProviderWhale;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityMultiPart;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.MultiPartEntityPart;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIMoveTowardsRestriction;
import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.passive.IAnimals;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFishFood;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateSwimmer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Tuple;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.ForgeChunkManager.Ticket;
import net.minecraftforge.oredict.OreDictionary;

public class EntityWhale extends EntityWaterOddity implements IAnimals, IEntityMultiPart
{
	/**
	 * Whale type, 0 to 2 when first created; setType reduces values mod 4, and type 3 turns off
	 * stomach, feeding and chunk loading.
	 */
	public static final DataParameter<Integer> TYPE = EntityDataManager.<Integer>func_187226_a(EntityWhale.class, DataSerializers.field_187192_b);
	/**
	 * Stomach ID from WorldSavedDataWhale, with -1 meaning none; it picks the chunk in the whale
	 * dimension that holds this whale's stomach.
	 */
	private static final DataParameter<Integer> STOMACH_ID = EntityDataManager.<Integer>func_187226_a(EntityWhale.class, DataSerializers.field_187192_b);
	/**
	 * Number of entities counted as inside the stomach; it is never stored below zero, and any
	 * value above zero (with type not 3) turns chunk loading on.
	 */
	private static final DataParameter<Integer> STOMACH_ACCESS = EntityDataManager.<Integer>func_187226_a(EntityWhale.class, DataSerializers.field_187192_b);
	
	/**
	 * Ore dictionary names that isWhaleFood checks in turn; filled by the static block below.
	 */
	private static final List<String> FOOD_NAMES = new ArrayList<String>();
	/**
	 * Cached chunk ticket, reassigned from ChunkManager by manageChunkLoading and getChunkTicket
	 * rather than kept across calls.
	 */
	private Ticket loadingTicket = null;
	/**
	 * Countdown set to 20 on each teleport and stepped one toward zero per server update; while it
	 * is nonzero a failed stomach check does not clear the occupants.
	 */
	private int emptyStomach = 0;
	
	static
	{
		FOOD_NAMES.add("fish");
		FOOD_NAMES.add("cookedFish");
		
		// Registers every raw and cookable fish type under the ore dictionary names checked by isWhaleFood
		for(ItemFishFood.FishType fish : ItemFishFood.FishType.values())
		{
			OreDictionary.registerOre("fish", new ItemStack(Items.field_151115_aP, 1, fish.func_150976_a()));
			if(fish.func_150973_i())
				OreDictionary.registerOre("cookedFish", new ItemStack(Items.field_179566_aV, 1, fish.func_150976_a()));
		}
	}
	
	public MultiPartEntityPart whalePartBody1;
	public MultiPartEntityPart whalePartBody2;
	public MultiPartEntityPart whalePartBody3;
	public MultiPartEntityPart whalePartBody4;
	public MultiPartEntityPart whalePartBody5;
	public MultiPartEntityPart whalePartHead;
	public MultiPartEntityPart whalePartNose;
	
    /**
     * All parts in the fixed order head, nose, body1 to body5; this array is returned as the part
     * list and drives pushing and the saved-position bookkeeping in onUpdateParts.
     */
    public MultiPartEntityPart whalePartArray[];
	/**
	 * Body parts only; a part's index sets how far behind the whale's position it is placed.
	 */
	public MultiPartEntityPart whaleBodyArray[];
    
    public EntityWhale(World worldIn)
    {
		super(worldIn);
		this.whalePartBody1 = new MultiPartEntityPart(this, "body1", 7.0F, 7.0F);
		this.whalePartBody2 = new MultiPartEntityPart(this, "body2", 7.0F, 7.0F);
		this.whalePartBody3 = new MultiPartEntityPart(this, "body3", 7.0F, 7.0F);
		this.whalePartBody4 = new MultiPartEntityPart(this, "body4", 7.0F, 7.0F);
		this.whalePartBody5 = new MultiPartEntityPart(this, "body5", 7.0F, 7.0F);
		this.whalePartHead = new MultiPartEntityPart(this, "head", 7.0F, 7.0F);
		this.whalePartNose = new MultiPartEntityPart(this, "nose", 7.0F, 7.0F);
		
        this.whalePartArray = new MultiPartEntityPart[] {this.whalePartHead, this.whalePartNose, this.whalePartBody1, this.whalePartBody2, this.whalePartBody3, this.whalePartBody4, this.whalePartBody5};
    	this.whaleBodyArray = new MultiPartEntityPart[] {this.whalePartBody1, this.whalePartBody2, this.whalePartBody3, this.whalePartBody4, this.whalePartBody5};
    	
		func_70105_a(8, 7.5F);
		this.field_70765_h = new EntityWhale.WhaleMoveHelper(this);
    }
    
    /**
     * Adds wandering at priority 0 and movement back toward the home restriction at priority 5,
     * both given 3 through func_75248_a; the lower number is checked first.
     */
    public void initBaseAI()
    {
		EntityAIWhaleWander wanderAI = new EntityAIWhaleWander(this, 1D);
		wanderAI.func_75248_a(3);
		
		EntityAIMoveTowardsRestriction homeAI = new EntityAIMoveTowardsRestriction(this, 1D);
		homeAI.func_75248_a(3);
		
		this.field_70714_bg.func_75776_a(0, wanderAI);
		this.field_70714_bg.func_75776_a(5, homeAI);
    }
    
    protected void func_110147_ax()
	{
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(120D);
		this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(6D);
		this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111128_a(1D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.5D);
	}
    
    
    public void initOptionalAI(){}
    
    public void initDataWatcherValues()
    {
    	// Type starts at 0, 1 or 2 at random, so type 3 only appears through setType or saved
    	// data; the stomach ID starts at -1 and the occupant count at 0.
    	this.func_184212_Q().func_187214_a(TYPE, Integer.valueOf(this.field_70146_Z.nextInt(3)));
    	this.func_184212_Q().func_187214_a(STOMACH_ID, Integer.valueOf(-1));
    	this.func_184212_Q().func_187214_a(STOMACH_ACCESS, Integer.valueOf(0));
    }
	
	/**
	 * Disables the default look behaviour so the whale's own look handling is used.
	 */
	public boolean shouldUseDefaultLook(){ return false; }
	
	/**
	 * Disables the default movement behaviour so the whale's own move helper is used.
	 */
	public boolean shouldUseDefaultMoveAI(){ return false; }
	
    /**
     * Type is always saved, the stomach ID only when hasStomach is true, and occupants only when
     * above zero and the world's field_72995_K flag is false; a type-3 whale therefore drops its
     * stomach ID on save.
     */
    public void func_70014_b(NBTTagCompound compound)
    {
        super.func_70014_b(compound);
		compound.func_74768_a("TYPE", getType());
		
		if(hasStomach())
			compound.func_74768_a("Stomach", getStomachID());
		
		if(getStomachOccupants() > 0 && !func_130014_f_().field_72995_K)
			compound.func_74768_a("Occupants", getStomachOccupants());
    }
    
    /**
     * Missing Stomach or Occupants keys leave the defaults -1 and 0. setStomachOccupants also
     * calls manageChunkLoading, so a whale read with occupants can request its chunk ticket at
     * this point.
     */
    public void func_70037_a(NBTTagCompound compound)
    {
        super.func_70037_a(compound);
		setType(compound.func_74762_e("TYPE"));
		
		if(compound.func_74764_b("Stomach"))
			setStomachID(compound.func_74762_e("Stomach"));
		
		if(compound.func_74764_b("Occupants"))
			setStomachOccupants(compound.func_74762_e("Occupants"));
    }
    
    public int getType(){ return this.func_184212_Q().func_187225_a(TYPE).intValue(); }
	
	public void setType(int typeIn)
	{
		// Non-negative input ends up in 0 to 3, e.g. 5 becomes 1; Java's remainder keeps the sign,
		// so -1 stays -1.
		this.func_184212_Q().func_187227_b(TYPE, Integer.valueOf(typeIn % 4));
	}
	
	/** Returns whether this whale has a valid stomach assigned to it */
	public boolean hasStomach()
	{
		// Type 3 counts as having no stomach even with an ID set, e.g. ID 4 with type 3 gives
		// false.
		return getStomachID() != -1 && getType() != 3;
	}
	
	public int getStomachID(){ return this.func_184212_Q().func_187225_a(STOMACH_ID).intValue(); }
	public void setStomachID(int ID)
	{
		this.func_184212_Q().func_187227_b(STOMACH_ID, Integer.valueOf(ID));
	}
	
	public int getStomachOccupants(){ return this.func_184212_Q().func_187225_a(STOMACH_ACCESS).intValue(); }
	public void incStomachOccupants(int amount)
	{
		// Goes through setStomachOccupants, so the result is clamped at zero and chunk loading is
		// checked again; e.g. 1 plus -3 stores 0.
		setStomachOccupants(getStomachOccupants() + amount);
	}
	public void setStomachOccupants(int amount)
	{
		this.func_184212_Q().func_187227_b(STOMACH_ACCESS, Integer.valueOf(Math.max(0, amount)));
		// Every change to the count, including one read from NBT, re-checks the ticket state right
		// away.
		manageChunkLoading();
	}
	
	/** Returns whether the whale should be chunk loading */
	public boolean shouldChunkLoad()
	{
		return getStomachOccupants() > 0 && getType() != 3;
	}
	
	/** Loads, unloads or updates the chunk tickets based on whether there are any occupants inside the whale */
	public void manageChunkLoading()
	{
		World world = func_130014_f_();
		if(world.field_72995_K)
			return;
		
		// Re-reads the registered ticket on each call so the branches below follow ChunkManager,
		// not an earlier value of the field.
		this.loadingTicket = ChunkManager.getTicket(this);
		if(shouldChunkLoad())
		{
			if(this.loadingTicket == null)
			{
				 // Request a new ticket and start loading the surrounding chunks
				if(getChunkTicket(this) != null)
				{
					VariousOddities.log.info("Received chunk loading information [source=WHALE]");
					// getChunkTicket has just stored the requested ticket in loadingTicket, which
					// is why the field is usable here; the saved position lets later calls detect
					// a change of chunk.
					loadingTicket.getModData().func_74782_a("position", NBTUtil.func_186859_a(func_180425_c()));
					loadingTicket.bindEntity(this);
					// Registered before loadChunks, whose getChunkTicket lookups then find this
					// same ticket in ChunkManager instead of requesting another.
					ChunkManager.addTicket(this, loadingTicket);
					loadChunks(this);
				}
			}
			else
			{
				// Compares the chunk of the position saved in the ticket with the whale's current
				// chunk; updateChunks runs only when they differ, and it saves the new position.
				BlockPos ticketPos = NBTUtil.func_186861_c(this.loadingTicket.getModData().func_74775_l("position"));
				if(world.func_175726_f(ticketPos) != world.func_175726_f(func_180425_c()))
					updateChunks(this);
			}
		}
		else if(this.loadingTicket != null)
			unloadChunks(this);
	}
	
	/** Whales with an assigned stomach do not despawn */
	public boolean func_104002_bU()
	{
		return super.func_104002_bU() || this.hasStomach();
	}
	
	/** Player right-clicking on whale */
	public boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		ItemStack itemStackIn = player.func_184586_b(hand);
		// Feeding needs a food item and a type other than 3; anything else, and each refusal
		// below, falls through to the inherited interaction.
		if(!itemStackIn.func_190926_b() && isWhaleFood(itemStackIn) && getType() != 3)
		{
			// Feeding is refused while the target or the attacker is alive.
			EntityLivingBase target = func_70638_az();
			if(target != null && target.func_70089_S())
				return super.func_184645_a(player, hand);
			
			EntityLivingBase attacker = func_94060_bK();
			if(attacker != null && attacker.func_70089_S())
				return super.func_184645_a(player, hand);
			
			 // Cannot get fed if it is in the Whale Dimension
			if(this.field_71093_bK == VODimensions.dimWhaleID)
				return super.func_184645_a(player, hand);
			
			// A stomach ID is allocated only on the first successful feeding and kept afterwards.
			if(!hasStomach())
			{
				WorldSavedDataWhale whaleData = WorldSavedDataWhale.get(this.func_130014_f_());
				setStomachID(whaleData.getNewStomachID());
			}
			
			// The key item is never used up; any other food loses one item.
			if(itemStackIn.func_77973_b() != VOItems.WHALE_KEY)
				itemStackIn.func_190918_g(1);
			
			// The teleport raises the occupant count, which starts chunk loading through
			// setStomachOccupants before true is returned.
			teleportToStomach(player);
			return true;
		}
		else
			return super.func_184645_a(player, hand);
	}
	
	public void func_70636_d()
	{
		super.func_70636_d();
        // Parts are placed before the server-only check, so they are updated on both sides.
        this.onUpdateParts();
        
        if(func_130014_f_().field_72995_K)
        	return;
        
		if(hasStomach() && shouldChunkLoad())
		{
			// Steps the countdown one toward zero without crossing it; from 20 after a teleport it
			// reaches 0 after 20 updates.
			emptyStomach -= Math.signum(emptyStomach);
			World whaleDim = this.func_130014_f_().func_73046_m().func_71218_a(VODimensions.dimWhaleID);
			Tuple<Integer, Integer> stomachCoords = WorldProviderWhale.getContainerChunkCoords(getStomachID());
			
			// Stomach chunk coordinates times 16 give the block corner; e.g. chunk (3, -2) gives
			// (48, 81, -32), where the manager tile entity is looked up.
			BlockPos stomachPos = new BlockPos(((Integer)stomachCoords.func_76341_a()).intValue() * 16, 81, ((Integer)stomachCoords.func_76340_b()).intValue() * 16);
			// When func_175667_e is false there and the countdown has ended, occupants are
			// cleared, which also releases the ticket through manageChunkLoading.
			if(!whaleDim.func_175667_e(stomachPos) && emptyStomach == 0)
				setStomachOccupants(0);
			else
			{
				// Otherwise the tile entity at that spot, if one exists, gets the whale's current
				// position.
				TileEntityWhaleManager manager = (TileEntityWhaleManager)whaleDim.func_175625_s(stomachPos);
				if(manager != null)
					manager.updatePosition(this);
			}
		}
		
		 // Manage chunk loading
		manageChunkLoading();
	}
	
	public void func_70645_a(DamageSource cause)
	{
		super.func_70645_a(cause);
		// Releases the chunk ticket on death regardless of the occupant count.
		unloadChunks(this);
	}
	
	/** Returns whether the item stack is valid food for a whale */
	public static boolean isWhaleFood(ItemStack stack)
	{
		Item food = stack.func_77973_b();
		
		// The key item counts as food without any ore dictionary lookup.
		if(food == VOItems.WHALE_KEY)
			return true;
		
		// Checks each ore name in order and stops at the first match; the true argument asks for a
		// strict match, so metadata must agree with a registered entry.
		for(String ore : FOOD_NAMES)
			if(OreDictionary.containsMatch(true, OreDictionary.getOres(ore), new ItemStack[] {stack}))
				return true;
		
		return false;
	}
	
	/** Teleport the player entity to this whale's stomach dimension */
	public void teleportToStomach(EntityLivingBase player)
	{
		if(player.func_130014_f_().field_72995_K)
			return;
		
		Tuple<Integer, Integer> stomach = WorldProviderWhale.getContainerChunkCoords(getStomachID());
		// The arrival point is one chunk further in +X and +Z than the manager spot, at y 64 and
		// centred with +0.5: chunk (3, -2) gives (64.5, 64, -15.5).
		BlockPos stomachPos = new BlockPos(((Integer)stomach.func_76341_a()).intValue() * 16 + 16, 64, ((Integer)stomach.func_76340_b()).intValue() * 16 + 16);
		
		VOTeleporter.teleportToDimension(player, VODimensions.dimWhaleID, stomachPos.func_177958_n() + 0.5D, stomachPos.func_177956_o(), stomachPos.func_177952_p() + 0.5D);
		incStomachOccupants(1);
		// The countdown keeps the new occupant from being cleared during the next 20 updates.
		emptyStomach = 20;
	}
	
    /**
     * Returns the existing chunk ticket for this entity, or requests a new one
     */
    public Ticket getChunkTicket(Entity whale)
    {
    	if(whale.func_130014_f_().field_72995_K)
    		return null;
    	
    	// Reuses a ticket registered in ChunkManager, otherwise requests a new ENTITY ticket,
    	// which callers check for null; either way the result is also stored in loadingTicket.
    	this.loadingTicket = ChunkManager.getTicket(whale);
    	if(this.loadingTicket == null)
    		this.loadingTicket = ForgeChunkManager.requestTicket(VariousOddities.instance, whale.func_130014_f_(), ForgeChunkManager.Type.ENTITY);
    	return this.loadingTicket;
    }
    
	/**
	 * Loads whale's current chunk and adjacent chunks
	 * 
	 * @param whale Source entity
	 */
	public void loadChunks(Entity whale)
	{
		// getChunkTicket runs twice, so the ticket must already be registered in ChunkManager for
		// both calls to return the same one.
		if(whale == null || getChunkTicket(whale) == null)
			return;
		
		Ticket whaleTicket = getChunkTicket(whale);
		World world = whale.func_130014_f_();
		Set<ChunkPos> surroundingChunks = getSurroundingChunks(whale.func_180425_c(), world);
		
		// Only chunks not already on the ticket are loaded, so repeated calls add no duplicates.
		for(ChunkPos chunk : surroundingChunks)
			if(!whaleTicket.getChunkList().contains(chunk))
				ChunkManager.loadChunk(whaleTicket, chunk);
	}
	
	/** Unloads all chunks held by the whale's ticket and releases it */
	public void unloadChunks(Entity whale)
	{
		if(whale == null || getChunkTicket(whale) == null)
			return;

		Ticket whaleTicket = getChunkTicket(whale);
		for(ChunkPos chunk : whaleTicket.getChunkList())
			ChunkManager.unloadChunk(whaleTicket, chunk);
		ChunkManager.releaseTicket(whale);
	}
	
	/** Unloads chunks that are no longer in the surrounding chunks set and ensures all surrounding chunks are loaded */
	public void updateChunks(Entity whale)
	{
		// Unlike loadChunks, this checks ChunkManager directly, so it does nothing for a whale
		// without a registered ticket instead of requesting one.
		if(whale == null || ChunkManager.getTicket(whale) == null)
			return;
		
		System.out.println("Updating whale loaded chunks");
		Ticket whaleTicket = getChunkTicket(whale);
		Set<ChunkPos> surroundingChunks = getSurroundingChunks(whale.func_180425_c(), whale.func_130014_f_());
		
		// Unloads chunks outside the new 3x3 area; e.g. moving from chunk (0,0) to (1,0) drops the
		// x=-1 column, keeps six chunks and loads the x=2 column below.
		for(ChunkPos chunk : whaleTicket.getChunkList())
			if(!surroundingChunks.contains(chunk))
				ChunkManager.unloadChunk(whaleTicket, chunk);
		
		for(ChunkPos chunk : surroundingChunks)
			if(!whaleTicket.getChunkList().contains(chunk))
				ChunkManager.loadChunk(whaleTicket, chunk);
		
		whaleTicket.getModData().func_74782_a("position", NBTUtil.func_186859_a(whale.func_180425_c()));
	}
	
	/**
	 * Returns a set of chunks surrounding the location passed
	 * 
	 * @param entityPos Position to centre around
	 * @param entityWorld World to check from
	 * @return Set of chunks surrounding the input position
	 */
	public Set<ChunkPos> getSurroundingChunks(BlockPos entityPos, World entityWorld)
	{
		Set<ChunkPos> chunks = new HashSet<ChunkPos>();
		
		// Takes the chunk holding the position and adds it and its eight neighbours, nine entries;
		// e.g. centre (2,5) gives x 1 to 3 and z 4 to 6.
		ChunkPos centreChunk = entityWorld.func_175726_f(entityPos).func_76632_l();
		for(int x=centreChunk.field_77276_a-1; x<=centreChunk.field_77276_a+1; x++)
			for(int z=centreChunk.field_77275_b-1; z<=centreChunk.field_77275_b+1; z++)
				chunks.add(new ChunkPos(x, z));
		
		return chunks;
	}
	
	/** Halves the intervals between ambient sounds */
	public int func_70646_bf(){ return super.func_70646_bf() / 2; }
	public int func_184649_cE(){ return super.func_184649_cE() / 2; }
	
	public World func_82194_d()
	{
		return func_130014_f_();
	}
	
	public Entity[] func_70021_al()
	{
		return this.whalePartArray;
	}
	
	public boolean func_70067_L()
	{
		return false;
	}
	
	public boolean func_70965_a(MultiPartEntityPart whalePart, DamageSource source, float amount)
	{
		// Every part forwards to the whale's inherited damage handling with the same source and
		// amount, so all parts share one health pool and the part hit makes no difference; amounts
		// under 0.01 are refused with false.
		if(amount < 0.01F)
			return false;
			
		return super.func_70097_a(source, amount);
	}
	
	public void onUpdateParts()
	{
		this.field_70177_z = MathHelper.func_76142_g(this.field_70177_z);
		if(!this.func_175446_cd())
		{
			this.field_70761_aq = this.field_70177_z;
			// Saves each part's position before moving it; after placement these are written into
			// each part's field_70169_q, field_70167_r and field_70166_s.
			Vec3d[] prevPartsPositions = new Vec3d[this.whalePartArray.length];
			for(int j=0; j<whalePartArray.length; ++j)
				prevPartsPositions[j] = new Vec3d(this.whalePartArray[j].field_70165_t, this.whalePartArray[j].field_70163_u, this.whalePartArray[j].field_70161_v);
			
			// Degrees to radians; with yaw 0, sin is 0 and cos is 1, so the head sits 7 blocks
			// toward +Z, the nose 9, and the bodies at 0, -7, -14, -21 and -28.
			float yaw = this.field_70177_z * 0.017453292F;
			float yawSin = MathHelper.func_76126_a(yaw);
			float yawCos = MathHelper.func_76134_b(yaw);
			
			this.whalePartHead.func_70071_h_();
			this.whalePartHead.func_70012_b(this.field_70165_t - yawSin * 7F, this.field_70163_u, this.field_70161_v + yawCos * 7F, 0F, 0F);
			
			this.whalePartNose.func_70071_h_();
			this.whalePartNose.func_70012_b(this.field_70165_t - yawSin * 9F, this.field_70163_u, this.field_70161_v + yawCos * 9F, 0F, 0F);
			
			// Body i sits 7*i blocks behind the whale's position, so body1 (i = 0) shares the
			// whale's own position and the chain reaches 28 blocks behind.
			for(int i=0; i<whaleBodyArray.length; ++i)
			{
				this.whaleBodyArray[i].func_70071_h_();
				this.whaleBodyArray[i].func_70012_b(this.field_70165_t + yawSin * 7F * (i + 0), this.field_70163_u, this.field_70161_v - yawCos * 7F * (i + 0), 0F, 0F);
			}
			
			// Pushing runs only while field_70737_aN is zero; each part's box is grown by 1 block
			// to find nearby entities.
			if(this.field_70737_aN == 0)
				for(MultiPartEntityPart collider : whalePartArray)
					collideWithEntities(collider, this.field_70170_p.func_72839_b(this, collider.func_174813_aQ().func_186662_g(1D)));
			
			for(int l=0; l<whalePartArray.length; ++l)
			{	
				this.whalePartArray[l].field_70169_q = prevPartsPositions[l].field_72450_a;
				this.whalePartArray[l].field_70167_r = prevPartsPositions[l].field_72448_b;
				this.whalePartArray[l].field_70166_s = prevPartsPositions[l].field_72449_c;
			}
		}
	}
	
	private void collideWithEntities(MultiPartEntityPart whalePart, List<Entity> colliders)
	{
		// Centre of the part's box on the horizontal plane; height is not used.
		double cenX = (whalePart.func_174813_aQ().field_72340_a + whalePart.func_174813_aQ().field_72336_d) / 2D;
		double cenZ = (whalePart.func_174813_aQ().field_72339_c + whalePart.func_174813_aQ().field_72334_f) / 2D;
		
		for(Entity entity : colliders)
		{
			// Players are always pushed, other living entities only when the world's field_72995_K
			// flag is false, and everything else is skipped.
			if((!(entity instanceof EntityLivingBase) || this.field_70170_p.field_72995_K) && !(entity instanceof EntityPlayer))
				continue;
			
			final double relX = entity.field_70165_t - cenX;
			final double relZ = entity.field_70161_v - cenZ;
			// Dividing by the squared distance makes the push 4 over the distance: 2 blocks away
			// gives a horizontal push of 2, 4 blocks gives 1, each with 0.2 upward.
			final double mixX = relX * relX + relZ * relZ;
			entity.func_70024_g(relX / mixX * 4D, 0.20000000298023224D, relZ / mixX * 4D);
		}
	}
	
	protected PathNavigate func_175447_b(World worldIn)
	{
		return new PathNavigateSwimmer(this, worldIn);
	}
	
	public void func_191986_a(float strafe, float vertical, float forward)
	{
		// When both checks pass, input is applied with factor 0.1, the whale moves by its motion,
		// and motion is scaled by about 0.9 per call, e.g. 1.0, 0.9, 0.81; otherwise the inherited
		// movement runs.
		if(this.func_70613_aW() && this.func_70090_H())
		{
			this.func_191958_b(strafe, vertical, forward, 0.1F);
			this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
			this.field_70159_w *= 0.8999999761581421D;
			this.field_70181_x *= 0.8999999761581421D;
			this.field_70179_y *= 0.8999999761581421D;
		}
		else
			super.func_191986_a(strafe, vertical, forward);
	}
	
	private static class WhaleMoveHelper extends EntityMoveHelper
    {
        private final EntityWhale whale;

        public WhaleMoveHelper(EntityWhale whaleIn)
        {
            super(whaleIn);
            this.whale = whaleIn;
        }

        public void func_75641_c()
        {
            // Steers only while a MOVE_TO target is set and func_75500_f is false; otherwise speed
            // is set to zero.
            if(this.field_188491_h == EntityMoveHelper.Action.MOVE_TO && !this.whale.func_70661_as().func_75500_f())
            {
                double relX = this.field_75646_b - this.whale.field_70165_t;
                double relY = this.field_75647_c - this.whale.field_70163_u;
                double relZ = this.field_75644_d - this.whale.field_70161_v;
                // Distance to the target; relY becomes the vertical share of the direction and
                // scales the climb added below.
                double mixX = (double)MathHelper.func_76133_a(relX * relX + relY * relY + relZ * relZ);
                relY /= mixX;
                // The heading in degrees minus 90 makes a target toward +Z give 0, matching
                // onUpdateParts where yaw 0 puts the head at +Z; a target toward +X gives -90.
                float angle = (float)(MathHelper.func_181159_b(relZ, relX) * (180D / Math.PI)) - 90.0F;
                // Yaw turns toward that heading through func_75639_a with a step of 1, and the
                // body yaw copies it.
                this.whale.field_70177_z = this.func_75639_a(this.whale.field_70177_z, angle, 1F);
                this.whale.field_70761_aq = this.whale.field_70177_z;
                float speed = (float)(this.field_75645_e * this.whale.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
                // Speed eases one eighth of the way to the target per call: from 0.2 toward 0.5 it
                // becomes 0.2375.
                this.whale.func_70659_e(this.whale.func_70689_ay() + (speed - this.whale.func_70689_ay()) * 0.125F);
                // Side-to-side sway of up to 0.05 whose phase is field_70173_aa plus
                // func_145782_y, so whales with different IDs sway out of step.
                double motion = Math.sin((double)(this.whale.field_70173_aa + this.whale.func_145782_y()) * 0.5D) * 0.05D;
                double relXZ = Math.cos((double)(this.whale.field_70177_z * 0.017453292F));
                double relXZ2 = Math.sin((double)(this.whale.field_70177_z * 0.017453292F));
                this.whale.field_70159_w += motion * relXZ;
                this.whale.field_70179_y += motion * relXZ2;
                motion = Math.sin((double)(this.whale.field_70173_aa + this.whale.func_145782_y()) * 0.75D) * 0.05D;
                // Vertical bob uses a faster phase rate of 0.75; the next line adds climb in
                // proportion to speed and the normalised relY.
                this.whale.field_70181_x += motion * (relXZ2 + relXZ) * 0.25D;
                this.whale.field_70181_x += (double)(this.whale.func_70689_ay() * relY * 0.1D);
                EntityLookHelper entitylookhelper = this.whale.func_70671_ap();
                // The look point is 2 blocks ahead along the direction to the target, at
                // func_70047_e height above the whale plus relY over the distance.
                double lookLevel = this.whale.field_70165_t + relX / mixX * 2.0D;
                double lookAxisY = (double)this.whale.func_70047_e() + this.whale.field_70163_u + relY / mixX;
                double lookAxisZ = this.whale.field_70161_v + relZ / mixX * 2.0D;
                double aimLevel = entitylookhelper.func_180423_e();
                double aimAxisY = entitylookhelper.func_180422_f();
                double aimAxisZ = entitylookhelper.func_180421_g();

                // When func_180424_b is false the look starts from the new point itself; either
                // way it then moves one eighth of the way per call.
                if(!entitylookhelper.func_180424_b())
                {
                    aimLevel = lookLevel;
                    aimAxisY = lookAxisY;
                    aimAxisZ = lookAxisZ;
                }
                this.whale.func_70671_ap().func_75650_a(aimLevel + (lookLevel - aimLevel) * 0.125D, aimAxisY + (lookAxisY - aimAxisY) * 0.125D, aimAxisZ + (lookAxisZ - aimAxisZ) * 0.125D, 10F, 40F);
            }
            else
                this.whale.func_70659_e(0F);
        }
    }
}
