/*
 * A hostile chest-shaped monster that moves by hopping, carries a 27- or 54-slot chest inventory,
 * and can turn itself back into a mimic chest block. Its flags, lid ratio, user count, airborne
 * timer and two displayed items live in synced entity data and are mirrored to NBT on save and
 * load. Changing the size flag rebuilds the inventory and copies its stacks across. Opening and
 * closing the GUI moves the user count, and each tick the lid animates toward open or shut from
 * that count. The nested move helper turns ordinary movement into timed jumps.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.entity.ai.EntityAIMimicHide;
import com.prinedor.variousoddities.entity.ai.EntityAIMimicHuntItem;
import com.prinedor.variousoddities.entity.inter.IMimicChestRender;
import com.prinedor.variousoddities.entity.inter.IOddityInfo;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.inventory.InventoryMimic;
import com.prinedor.variousoddities.inventory.InventoryMimicLarge;
import com.prinedor.variousoddities.inventory.InventoryMimicSmall;
import com.prinedor.variousoddities.tileentity.TileEntityMimicChest;
import com.prinedor.variousoddities.utility.DataHelper.Booleans;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockChest;
import net.minecraft.block.BlockLiquid;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.ai.EntityMoveHelper;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.IInventoryChangedListener;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityMimic extends EntityOddity implements IOddityInfo, IInventoryChangedListener, IMimicChestRender
{
	/** Triggers a tongue animation on the mimic's model */
	private static final DataParameter<Byte> TONGUE = EntityDataManager.func_187226_a(EntityMimic.class, DataSerializers.field_187191_a);
	/** Whether the mimic is visually obvious or not */
	private static final DataParameter<Byte> OBVIOUS = EntityDataManager.func_187226_a(EntityMimic.class, DataSerializers.field_187191_a);
	/** Whether or not the mimic is placed as a trapped chest */
	private static final DataParameter<Byte> TRAPPED = EntityDataManager.func_187226_a(EntityMimic.class, DataSerializers.field_187191_a);
	/** Whether the mimic is a large chest or not */
	private static final DataParameter<Byte> LARGE = EntityDataManager.func_187226_a(EntityMimic.class, DataSerializers.field_187191_a);
	/** Number of entities currently accessing this mimic's contents */
	private static final DataParameter<Byte> USERS = EntityDataManager.func_187226_a(EntityMimic.class, DataSerializers.field_187191_a);
	/** Current opening ratio of the lid, from 0 to 1 */
	private static final DataParameter<Float> OPEN_NOW = EntityDataManager.func_187226_a(EntityMimic.class, DataSerializers.field_187193_c);
	/** Previous opening ratio */
	private static final DataParameter<Float> OPEN_PREV = EntityDataManager.func_187226_a(EntityMimic.class, DataSerializers.field_187193_c);
	/** Airborne time counter, raised by jumping and decaying on the ground */
	private static final DataParameter<Byte> JUMP_TIME = EntityDataManager.func_187226_a(EntityMimic.class, DataSerializers.field_187191_a);
	
	/**
	 * Synced copies of the chest's first and second items, shown as if held in the main hand and
	 * the off hand.
	 */
	private static final DataParameter<ItemStack> ITEM1 = EntityDataManager.func_187226_a(EntityMimic.class, DataSerializers.field_187196_f);
	private static final DataParameter<ItemStack> ITEM2 = EntityDataManager.func_187226_a(EntityMimic.class, DataSerializers.field_187196_f);
	
	/**
	 * Rebuilt by initMimicChest whenever the size flag may have changed, so other code should
	 * reach it through getChestInventory rather than keep a reference.
	 */
	protected InventoryMimic mimicChest;
	
	/**
	 * Read by the move helper, which shortens the jump delay while this task is hunting.
	 */
	private EntityAIMimicHuntItem huntingTask;
	public static EntityAIMimicHide hidingTask;
	
	public EntityMimic(World world)
	{
		super(world);
		// The base constructor has already registered the data parameters and rolled the size, so
		// getLarge returns the random result here: 1.8 wide for a large mimic, 0.8 for a small
		// one.
		func_70105_a(0.8F + (getLarge() ? 1F : 0F), 0.8F);
		field_70765_h = new MimicMoveHelper(this);
		// Runs again after setLarge built the inventory during data registration, copying any
		// stacks already present into the new inventory.
		initMimicChest();
	}
	
	protected void func_184651_r()
	{
		super.func_184651_r();
		// Both tasks share priority 3, and the hunting task is kept in a field because the move
		// helper reads it.
		field_70714_bg.func_75776_a(3, (huntingTask = new EntityAIMimicHuntItem(this, 16.0D, 1.5D, 1.0D)));
		field_70714_bg.func_75776_a(3, (hidingTask = new EntityAIMimicHide(this, 16.0D, 100)));
	}
	
	public void initBaseAI()
	{
		field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.0D, true));
        field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
	}
	
	public void func_70088_a()
	{
		super.func_70088_a();
		// Each flag must be registered before anything reads or writes it, so LARGE is registered
		// before setLarge is called.
		Booleans.registerBooleanByte(this.func_184212_Q(), TONGUE, true);
		// nextInt(3) gives 0, 1 or 2, so a mimic is obvious two times in three.
		Booleans.registerBooleanByte(this.func_184212_Q(), OBVIOUS, field_70146_Z.nextInt(3) != 0);
		Booleans.registerBooleanByte(this.func_184212_Q(), TRAPPED, field_70146_Z.nextBoolean());
		Booleans.registerBooleanByte(this.func_184212_Q(), LARGE);
		// A one-in-three chance of a large chest. setLarge also resizes the entity and builds the
		// inventory.
		this.setLarge(field_70146_Z.nextInt(3) == 0);
		
		field_70180_af.func_187214_a(USERS, Byte.valueOf((byte)0));
		field_70180_af.func_187214_a(OPEN_NOW, Float.valueOf(0));
        field_70180_af.func_187214_a(OPEN_PREV, Float.valueOf(0));
        field_70180_af.func_187214_a(JUMP_TIME, Byte.valueOf((byte)0));
        
        this.func_184212_Q().func_187214_a(ITEM1, ItemStack.field_190927_a);
        this.func_184212_Q().func_187214_a(ITEM2, ItemStack.field_190927_a);
	}
	
	protected void func_110147_ax()
	{
		super.func_110147_ax();
		// The same attribute that onUpdate resets to 12 or 18 each tick to match the size.
		func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(12D);
		func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(4D);
	}
	
	public EnumCreatureType getCreatureType() { return EnumCreatureType.MONSTER; }
	
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		compound.func_74757_a("TONGUE", this.hasTongue());
		compound.func_74757_a("OBVIOUS", this.getObvious());
		compound.func_74757_a("TRAPPED", this.getTrapped());
		compound.func_74757_a("LARGE", this.getLarge());
		// The inventory tag is written only when the chest holds something, so an empty mimic
		// saves no "Items" key.
		if(!mimicChest.func_191420_l())
		{
			NBTTagCompound inventoryData = mimicChest.writeToNBT(new NBTTagCompound());
			compound.func_74782_a("Items", inventoryData);
		}
		
		if(!getDisplayedItem(1).func_190926_b())
			compound.func_74782_a("Item1", getDisplayedItem(1).func_77955_b(new NBTTagCompound()));
		if(!getDisplayedItem(2).func_190926_b())
			compound.func_74782_a("Item2", getDisplayedItem(2).func_77955_b(new NBTTagCompound()));
	}
	
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		this.setTongue(compound.func_74767_n("TONGUE"));
		this.setObvious(compound.func_74767_n("OBVIOUS"));
		this.setTrapped(compound.func_74767_n("TRAPPED"));
		// The size must be restored before the items are read, because setLarge rebuilds the
		// inventory. For example, a stack in slot 40 of a large mimic needs the 54-slot inventory
		// to exist first.
		this.setLarge(compound.func_74767_n("LARGE"));
		if(compound.func_74764_b("Items"))
		{
			// Gives the items a fresh inventory of the restored size before the saved stacks are
			// read into it.
			initMimicChest();
			mimicChest.readFromNBT(compound.func_74775_l("Items"));
		}
		
		NBTTagCompound itemTag1 = compound.func_74775_l("Item1");
		// A missing key comes back as an empty compound, so the emptiness test is what skips items
		// that were never saved.
		if(itemTag1 != null && !itemTag1.func_82582_d())
			this.setDisplayedItem(new ItemStack(itemTag1), 1);
		
		NBTTagCompound itemTag2 = compound.func_74775_l("Item2");
		if(itemTag2 != null && !itemTag2.func_82582_d())
			this.setDisplayedItem(new ItemStack(itemTag2), 2);
	}
	
	protected void initMimicChest()
	{
		// The old inventory is kept so its contents can be carried into the replacement.
		InventoryBasic inventoryMimic = this.mimicChest;
		mimicChest = getLarge() ? new InventoryMimicLarge(this) : new InventoryMimicSmall("MimicChest", this);
		
		if(inventoryMimic != null)
		{
			// Only the overlapping slots are copied. Shrinking from 54 to 27 slots leaves out
			// slots 27 to 53, and growing leaves the new slots empty.
			int totalSlots = Math.min(inventoryMimic.func_70302_i_(), mimicChest.func_70302_i_());
			for(int slotIndex = 0; slotIndex < totalSlots; slotIndex++)
			{
				ItemStack stackInSlot = inventoryMimic.func_70301_a(slotIndex);
				if(!stackInSlot.func_190926_b())
					this.mimicChest.func_70299_a(slotIndex, stackInSlot.func_77946_l());
			}
		}
	}
	
	/**
     * Returns the number of slots in the inventory.
     */
	public int getSizeInventory() { return 27 * (this.getLarge() ? 2 : 1); }
	
	/**
	 * On any inventory change, the chest's first and second items are pushed into the displayed
	 * slots, with a sound when they differ from what the hands show.
	 */
	public void func_76316_a(IInventory inventory) { this.setDisplayedItemWithUpdate(((InventoryMimic)this.getChestInventory()).getItemN(1), 1); this.setDisplayedItemWithUpdate(((InventoryMimic)this.getChestInventory()).getItemN(2), 2); }
	
	/**
	 * A mimic carrying any item never despawns. An empty one defers to the base rule.
	 */
	public boolean func_70692_ba() { return this.getChestInventory().func_191420_l() && super.func_70692_ba(); }
	
	
	public ItemStack getDisplayedItem(int slot)
	{
		// Any slot number other than 1 reads the second item.
		return slot == 1 ? func_184212_Q().func_187225_a(ITEM1) : func_184212_Q().func_187225_a(ITEM2);
	}
	
	public void setDisplayedItem(ItemStack stack, int slot)
	{
		if(!stack.func_190926_b())
		{
			// The stack is copied and cut to a count of 1, so the display never changes the
			// inventory's own stack.
			stack = stack.func_77946_l();
			stack.func_190920_e(1);
		}
		
		DataParameter<ItemStack> slotParam = slot == 1 ? ITEM1 : ITEM2;
		func_184212_Q().func_187227_b(slotParam, stack);
		// Marks the parameter dirty so it is resent even when the new stack equals the old one.
		func_184212_Q().func_187217_b(slotParam);
	}
	
	private void setDisplayedItemWithUpdate(ItemStack stack, int slot)
	{
		// The comparison uses the overridden hand getters, which fall back to the displayed items.
		// The sound therefore plays only when a non-empty stack differs from what is currently
		// shown.
		if(!stack.func_190926_b() && !ItemStack.func_77989_b(stack, slot == 1 ? this.func_184614_ca() : this.func_184592_cb()))
			func_184185_a(SoundEvents.field_187620_cL, 1.0F, 1.0F);
		setDisplayedItem(stack, slot);
	}
	
	/** Returns whether this mimic has a wriggling tongue */
	public boolean hasTongue() { return Booleans.getBooleanByte(this.func_184212_Q(), TONGUE); }
	/** Sets whether this mimic has a wriggling tongue */
	public void setTongue(boolean value) { Booleans.setBooleanByte(this.func_184212_Q(), value, TONGUE); }
	
	/** Returns whether this mimic is visually obvious */
	public boolean getObvious() { return Booleans.getBooleanByte(this.func_184212_Q(), OBVIOUS); }
	/** Sets whether this mimic is visually obvious */
	public void setObvious(boolean value) { Booleans.setBooleanByte(this.func_184212_Q(), value, OBVIOUS); }
	
	/** Returns whether this mimic is a trapped chest */
	public boolean getTrapped() { return Booleans.getBooleanByte(this.func_184212_Q(), TRAPPED); }
	/** Sets whether this mimic is a trapped chest */
	public void setTrapped(boolean value) { Booleans.setBooleanByte(this.func_184212_Q(), value, TRAPPED); }
	
	/** Returns whether this mimic is a large chest */
	public boolean getLarge() { return Booleans.getBooleanByte(this.func_184212_Q(), LARGE); }
	/** Sets whether this mimic is a large chest */
	public void setLarge(boolean value)
	{
		Booleans.setBooleanByte(this.func_184212_Q(), value, LARGE);
		func_70105_a(0.8F + (value ? 1F : 0F), 0.8F);
		// Changing size always rebuilds the inventory, copying the overlapping slots.
		initMimicChest();
	}
	
	public List<EnumOddityInfo> getOptions() { return Arrays.asList(EnumOddityInfo.HOLD_ITEMS); }
	
	@Nullable
	protected ResourceLocation func_184647_J() { return LootTableHandler.ENTITIES_MIMIC; }
	
	protected SoundEvent func_184639_G() { return SoundEvents.field_187773_eO; }
	
	protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) { return SoundEvents.field_187783_eT; }
	
	protected SoundEvent func_184615_bR() { return SoundEvents.field_187781_eS; }
	
	/**
	 * A 160-tick interval between ambient sounds.
	 */
	public int func_70627_aG() { return 160; }
	
	/** Falls back to the displayed chest item when the hand is empty */
	public ItemStack func_184614_ca()
	{
		return super.func_184614_ca().func_190926_b() ? getDisplayedItem(1) : super.func_184614_ca();
	}
	
	public ItemStack func_184592_cb()
	{
		// Same fallback for the off hand, using the second displayed item.
		return super.func_184592_cb().func_190926_b() ? getDisplayedItem(2) : super.func_184592_cb();
	}
	
	/** No extra collision border */
	public float func_70111_Y() { return 0F; }
	
	/** Hides this mimic at the given block position, facing a randomly chosen open side */
	public void hideMimicAtPosition(BlockPos position, int time)
	{
		hideMimicAtPositionWithRotation(position, getBlockOrientation(position), time);
	}
	
	/** Hides this mimic inside the given block position and orientation */
	public void hideMimicAtPositionWithRotation(BlockPos position, EnumFacing rotation, int time)
	{
		World theWorld = this.field_70170_p;
		
		// The block type follows the trapped flag and is turned toward the chosen side.
		Block theBlock = this.getTrapped() ? VOBlocks.MIMIC_CHEST_TRAP : VOBlocks.MIMIC_CHEST_BASIC;
		IBlockState theBlockRotated = theBlock.func_176223_P().func_177226_a(BlockChest.field_176459_a, rotation);
		theWorld.func_175656_a(position, theBlockRotated);
		
		// The tile is linked and the entity removed only if the block really appeared. If
		// placement failed, the mimic stays as an entity.
		if(theWorld.func_180495_p(position).func_177230_c() == theBlock)
		{
			TileEntityMimicChest theTile = (TileEntityMimicChest)theWorld.func_175625_s(position);
			// The tile keeps a reference to this mimic and a hide timer taken from the caller's
			// time argument.
			theTile.setMimicOwner(this);
			theTile.setHideTimer(time);
			if(this.getLarge())
			{
				// A large mimic places a second, identically rotated block one step to the side of
				// the chosen facing.
				BlockPos positionLarge = position.func_177972_a(rotation.func_176746_e());
				theWorld.func_175656_a(positionLarge, theBlockRotated);
			}
			// Removes the entity, so from here on the mimic exists only as the placed block or
			// blocks.
			func_70106_y();
		}
	}
	
	/** Returns a random horizontal facing towards a non-solid neighbour, or any horizontal facing if there is none */
	private EnumFacing getBlockOrientation(BlockPos position)
	{
		ArrayList<EnumFacing> rotations = new ArrayList<EnumFacing>();
		
		// Each of the four horizontal sides is accepted if its neighbour is air, has a non-solid
		// material, or is a liquid.
		for(EnumFacing direction : EnumFacing.field_176754_o)
		{
			boolean valid = false;
			BlockPos offset = position.func_177972_a(direction);
			IBlockState blockAtOffset = field_70170_p.func_180495_p(offset);
			if(blockAtOffset.func_177230_c() == Blocks.field_150350_a)
				valid = true;
			else if(!blockAtOffset.func_185904_a().func_76230_c())
				valid = true;
			else if(blockAtOffset.func_177230_c() instanceof BlockLiquid)
				valid = true;
			
			if(valid)
				rotations.add(direction);
		}
		
		if(rotations.isEmpty())
			return EnumFacing.func_176731_b(func_70681_au().nextInt(4));
		return rotations.get(func_70681_au().nextInt(rotations.size()));
	}
	
	/** Returns the number of the entities currently accessing this mimic's inventory */
	public int getUsers() { return ((Byte)field_70180_af.func_187225_a(USERS)).byteValue(); }
	/** Sets the number of entities accessing this mimic's inventory */
	public void setUsers(int value) { field_70180_af.func_187227_b(USERS, Byte.valueOf((byte)Math.max(0, value))); }
	/** Modifies the number of entities accessing this mimic's inventory */
	public void shiftUsers(int value) { setUsers(getUsers() + value); }
	
	/** Returns the current lid opening ratio, from 0 (fully closed) to 1 (fully open) */
	public float getLidAngle() { return ((Float)field_70180_af.func_187225_a(OPEN_NOW)).floatValue(); }
	/** Returns the previous lid opening ratio, from 0 to 1 */
	public float getLidAnglePrev() { return ((Float)field_70180_af.func_187225_a(OPEN_PREV)).floatValue(); }
	/** Sets the current lid opening ratio */
	public void setLidAngle(float angle)
	{
		// The old current value becomes the previous one, so the pair always spans the most recent
		// step.
		field_70180_af.func_187227_b(OPEN_PREV, Float.valueOf(this.getLidAngle()));
		// Clamped to 0..1. Steps of 0.1 that overshoot, such as 0.95 plus 0.1, stop at 1.
		field_70180_af.func_187227_b(OPEN_NOW, Float.valueOf(Math.max(0F, Math.min(1F, angle))));
	}
	
	/** Creative-mode players open the chest GUI; spawn eggs keep their default behaviour */
	public boolean func_184645_a(EntityPlayer player, EnumHand hand)
	{
		ItemStack heldItem = player.func_184586_b(hand);
		
		// A spawn egg used on the mimic is handled by the base interaction.
		if(heldItem.func_77973_b() == Items.field_151063_bx)
			return super.func_184645_a(player, hand);
		
		// Only creative-mode players open the chest here. Anyone else gets false and the
		// interaction is not consumed.
		if(player.field_71075_bZ.field_75098_d)
		{
			openGUI(player);
			return true;
		}
		
		return false;
	}
	
	/** Called when the associated entity opens the chest's GUI */
	public void openGUI(EntityPlayer playerEntity)
	{
		if(!field_70170_p.field_72995_K)
		{
			// Opening counts one user, which onUpdate turns into an opening lid. closeGUI must be
			// called to reverse it.
			shiftUsers(1);
			// GUI id 0, with the entity id passed in the first coordinate so the handler can find
			// this mimic.
			playerEntity.openGui(VariousOddities.instance, 0, field_70170_p, func_145782_y(), 0, 0);
		}
	}
	
	/** Called when the associated entity closes the chest's GUI */
	public void closeGUI(EntityPlayer playerEntity)
	{
		if(!field_70170_p.field_72995_K)
			shiftUsers(-1);
	}
	
	/** Fetches a new container to open the GUI */
	public Container createContainer(InventoryPlayer playerInventory, EntityPlayer playerIn)
	{
		if(this.mimicChest == null)
			initMimicChest();
		
		return new ContainerChest(playerInventory, (IInventory)mimicChest, playerIn);
	}
	
	/** Fetches the chest inventory of this mimic */
	public IInventory getChestInventory()
	{
		// Also rebuilds when the slot count no longer matches the size flag, for example after
		// LARGE changed without a rebuild.
		if(this.mimicChest == null || this.mimicChest.func_70302_i_() != this.getSizeInventory())
			initMimicChest();
		return (IInventory)this.mimicChest;
	}
	
	/** Called when this mimic dies, dropping any items in its inventory onto the ground */
	public void func_70645_a(DamageSource cause)
	{
		super.func_70645_a(cause);
		
		if(!this.getChestInventory().func_191420_l())
		{
			// Items are dropped only on the server side, one entity per non-empty slot at zero
			// height offset. The clear below runs on every side so nothing is left to drop twice.
			if(!field_70170_p.field_72995_K)
			{
				for(int index=0;index<this.getChestInventory().func_70302_i_();index+=1)
				{
					ItemStack stackInSlot = this.getChestInventory().func_70301_a(index);
					if(!stackInSlot.func_190926_b())
						this.func_70099_a(stackInSlot, 0F);
				}
			}
			this.getChestInventory().func_174888_l();
		}
	}
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		
		float lidAngle = this.getLidAngle();
		
		// Plays a sound on the tick the lid starts to open from fully shut.
		if(this.getUsers() > 0 && lidAngle == 0F)
			this.func_184185_a(SoundEvents.field_187773_eO, 0.5F, field_70146_Z.nextFloat() * 0.1F + 0.9F);
		
		// Open or close mimic based on how many entities are accessing it
		if((this.getUsers() == 0 && lidAngle > 0F) || (this.getUsers() > 0 && lidAngle < 1F))
		{
			float lidAngleOld = lidAngle;
			if(this.getUsers() > 0)
				lidAngle+=0.1F;
			else
				lidAngle-=0.1F;
			
			// The closing sound plays once, as the lid drops below half open, for example from 0.5
			// to 0.4.
			if(lidAngle < 0.5F && lidAngleOld >= 0.5F)
				this.func_184185_a(SoundEvents.field_187773_eO, 0.25F, field_70146_Z.nextFloat() * 0.1F + 0.9F);
			
			this.setLidAngle(lidAngle);
		}
		int airTime = getTimeAirborne();
		// Each tick spent jumping adds 10, and on the ground the value falls by 1 per tick until
		// it reaches 0.
		if(field_70703_bu)
			airTime+=10;
		else if(airTime > 0)
			airTime-=Math.min(airTime, 1);
		setTimeAirborne(airTime);
		
		// Update base mimic attack damage
		IAttributeInstance attackDmg = this.func_110148_a(SharedMonsterAttributes.field_111264_e);
		if(attackDmg != null)
		{
			double damage = getLarge() ? 18D : 12D;
			// The value is written only when it differs, so an unchanged damage is not reset every
			// tick. A large mimic hits for 18 and a small one for 12.
			if(attackDmg.func_111125_b() != damage)
				attackDmg.func_111128_a(damage);
		}
	}
	
	private boolean makesSoundOnJump(){ return true; }
	/**
	 * Yields 10 to 19 ticks between hops.
	 */
	private int getJumpDelay() { return field_70146_Z.nextInt(10) + 10; }
	private SoundEvent getJumpSound() { return SoundEvents.field_187882_fq; }
	
	public int getTimeAirborne() { return ((Byte)field_70180_af.func_187225_a(JUMP_TIME)).byteValue(); }
	public void setTimeAirborne(int value) { field_70180_af.func_187227_b(JUMP_TIME, Byte.valueOf((byte)value)); }
	
	/** Whether the block below this mimic is one it can spawn on */
	protected boolean isValidBlock()
	{
		// Checks the block one below the entity's position.
		Block blockAt = this.field_70170_p.func_180495_p(new BlockPos(this.field_70165_t, this.field_70163_u - 1D, this.field_70161_v)).func_177230_c();
		List<Block> validBlocks = Arrays.asList(Blocks.field_150347_e, Blocks.field_150341_Y, Blocks.field_150417_aV, Blocks.field_150349_c);
		return validBlocks.contains(blockAt);
	}
	
	public boolean func_70601_bi()
	{
		// Spawning needs a non-peaceful difficulty, valid light, one of four listed ground blocks,
		// and the base checks, tested in that order.
		return this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL && this.isValidMobLightLevel() && this.isValidBlock() && super.func_70601_bi();
	}
	
	/**
	 * Replaces walking with hops: the mimic moves only while airborne or on the tick it jumps, and
	 * stands still between jumps.
	 */
	static class MimicMoveHelper extends EntityMoveHelper
	{
		private int jumpDelay;
		private final EntityMimic mimic;
		
		public MimicMoveHelper(EntityMimic mimicIn)
		{
			super(mimicIn);
			this.mimic = mimicIn;
		}
		
		public void func_75641_c()
		{
			super.func_75641_c();
			// Head and body yaw are snapped to the movement yaw, so the chest always faces the way
			// it moves.
			field_75648_a.field_70759_as = field_75648_a.field_70177_z;
			field_75648_a.field_70761_aq = field_75648_a.field_70177_z;
			
			if(field_75648_a.field_70122_E)
			{
				field_75648_a.func_70659_e((float)(field_75645_e * field_75648_a.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()));
				// The counter is tested and then decremented, so a delay of 0 jumps on the next
				// grounded tick.
				if(jumpDelay-- <= 0)
				{
					jumpDelay = mimic.getJumpDelay();
					if(mimic.func_70638_az() != null || mimic.huntingTask.isHunting)
						jumpDelay /= 3;
					
					mimic.func_70683_ar().func_75660_a();
					// A jump starts the airborne timer at 3, and onUpdate then raises it by 10 per
					// tick while the jump lasts.
					mimic.setTimeAirborne(3);
					if(mimic.makesSoundOnJump())
						mimic.func_184185_a(mimic.getJumpSound(), mimic.func_70599_aP(), ((mimic.func_70681_au().nextFloat() - mimic.func_70681_au().nextFloat()) * 0.2F + 1F) * 0.8F);
				}
				else
				{
					// Strafe, forward input and speed are zeroed so the mimic does not slide along
					// the ground between hops.
					mimic.field_70702_br = 0.0F;
					mimic.field_191988_bg = 0.0F;
					field_75648_a.func_70659_e(0F);
				}
			}
			else
			{
				// In the air the normal speed is applied every tick, so the hop carries the mimic
				// forward.
				field_75648_a.func_70659_e((float)(field_75645_e * field_75648_a.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()));
			}
		}
	}
}
