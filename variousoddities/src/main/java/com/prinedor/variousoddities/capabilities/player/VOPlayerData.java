package com.prinedor.variousoddities.capabilities.player;

import com.prinedor.variousoddities.network.PacketHandler;
import com.prinedor.variousoddities.network.playerdata.PacketBrokenItems;
import com.prinedor.variousoddities.network.playerdata.PacketCasterLevel;
import com.prinedor.variousoddities.network.playerdata.PacketJournalData;
import com.prinedor.variousoddities.network.playerdata.PacketListSync;
import com.prinedor.variousoddities.network.playerdata.PacketPactData;
import com.prinedor.variousoddities.network.playerdata.PacketPacts;
import com.prinedor.variousoddities.utility.VOHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.GameRules;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerRespawnEvent;

/**
 * Everything the mod keeps per player: caster level, journal, pact, known (storage) and
 * prepared (active) spells with the spell list index, broken items and faction reputation.
 * The static handlers below attach it to every player, carry it over on respawn and send it
 * to the player's client.
 */
public class VOPlayerData implements IPlayerData
{
	public static final ResourceLocation CAPABILITY_KEY = new ResourceLocation("varodd", "player_data");
	/** The game rule that gives a new player's caster level, and that /caster reset reads. */
	public static final String INITIAL_CASTER_LEVEL = "initialCasterLevel";
	
	private final EntityLivingBase entity;
	
	private int casterLevel = 0;
	private final PlayerJournal journal;
	private final PlayerPact pact;
	
	/** Spells the player knows */
	private List<String> spellsStorage = new ArrayList<String>();
	/** Known spells currently prepared for casting, used up as they are cast */
	private List<String> spellsActive = new ArrayList<String>();
	private int listIndex = 0;
	
	private final List<ItemStack> brokenItems = new ArrayList<ItemStack>();
	private Map<String, Integer> reputation = new HashMap<String, Integer>();
	
	public VOPlayerData()
	{
		this(null);
	}
	
	public VOPlayerData(EntityLivingBase entityIn)
	{
		this.entity = entityIn;
		this.journal = new PlayerJournal(entityIn);
		this.pact = new PlayerPact(entityIn instanceof EntityPlayer ? (EntityPlayer)entityIn : null);
		
		// A new player starts at the world's initial caster level. Saved data read afterwards
		// replaces it for returning players.
		if(entityIn != null && entityIn.func_130014_f_() != null && !entityIn.func_130014_f_().field_72995_K)
		{
			GameRules rules = entityIn.func_130014_f_().func_82736_K();
			if(rules.func_82765_e(INITIAL_CASTER_LEVEL))
				this.casterLevel = Math.max(-1, rules.func_180263_c(INITIAL_CASTER_LEVEL));
		}
	}
	
	/** The player's data, or null if the player has none. */
	public static VOPlayerData getPlayerData(EntityPlayer player)
	{
		if(player == null || !player.hasCapability(VOHelper.CAPABILITY_PLAYER, null))
			return null;
		return (VOPlayerData)player.getCapability(VOHelper.CAPABILITY_PLAYER, null);
	}
	
	/** The player's caster level; -1 means no limit. A player without data counts as level 0. */
	public static int getCasterLevel(EntityPlayer player)
	{
		VOPlayerData data = getPlayerData(player);
		return data == null ? 0 : data.getCasterLevel();
	}
	
	public UUID getPlayerUUID(){ return this.entity == null ? null : this.entity.func_110124_au(); }
	
	//************************************ CASTER LEVEL ************************************
	
	public int getCasterLevel(){ return this.casterLevel; }
	
	public void setCasterLevel(int casterLevel)
	{
		this.casterLevel = casterLevel;
		// The client keeps a copy for its screens and casting checks
		if(entity instanceof EntityPlayerMP && ((EntityPlayerMP)entity).field_71135_a != null)
			PacketHandler.sendTo(new PacketCasterLevel(casterLevel), (EntityPlayerMP)entity);
	}
	
	//************************************ JOURNAL & PACT ************************************
	
	public PlayerJournal getJournal(){ return this.journal; }
	
	public PlayerPact getPact(){ return this.pact; }
	
	//************************************ SPELLS ************************************
	
	public String[] getStorageList(){ return this.spellsStorage.toArray(new String[0]); }
	
	public List<String> getActiveList(){ return this.spellsActive; }
	
	/** Replaces the known spells; with no arguments it empties them. */
	public void setSpellsStorage(String... spells)
	{
		this.spellsStorage = new ArrayList<String>(Arrays.asList(spells));
	}
	
	/** Replaces the prepared spells; with no arguments it empties them. */
	public void setSpellsActive(String... spells)
	{
		this.spellsActive = new ArrayList<String>(Arrays.asList(spells));
		clampListIndex();
	}
	
	/**
	 * Learns a spell, which is prepared at once.
	 * @return false if the spell was already known
	 */
	public boolean addSpell(String spellName)
	{
		if(spellName == null || spellsStorage.contains(spellName))
			return false;
		spellsStorage.add(spellName);
		spellsActive.add(spellName);
		return true;
	}
	
	/**
	 * Forgets a spell, dropping it from the prepared spells as well.
	 * @return false if the spell was not known
	 */
	public boolean removeSpell(String spellName)
	{
		if(!spellsStorage.remove(spellName))
			return false;
		spellsActive.removeIf(spellName::equals);
		clampListIndex();
		return true;
	}
	
	/** Uses up one prepared copy of the spell. */
	public void removeActiveSpell(String spellName)
	{
		spellsActive.remove(spellName);
		clampListIndex();
	}
	
	/** Prepares every known spell again. */
	public void refreshSpellList()
	{
		spellsActive = new ArrayList<String>(spellsStorage);
		clampListIndex();
	}
	
	public int getListIndex(){ return this.listIndex; }
	
	public void setListIndex(int index)
	{
		this.listIndex = Math.max(0, index);
		clampListIndex();
	}
	
	/** Moves the index through the prepared spells, wrapping round at either end. */
	public void incrementListIndex(int value)
	{
		if(spellsActive.isEmpty())
			this.listIndex = 0;
		else
			this.listIndex = Math.floorMod(this.listIndex + value, spellsActive.size());
	}
	
	/** Keeps the index on a prepared spell. An empty list leaves it where it is. */
	private void clampListIndex()
	{
		if(!spellsActive.isEmpty() && listIndex >= spellsActive.size())
			listIndex = spellsActive.size() - 1;
	}
	
	//************************************ BROKEN ITEMS ************************************
	
	public boolean hasBrokenItems(){ return !brokenItems.isEmpty(); }
	
	public void addBrokenItem(ItemStack stack)
	{
		if(!stack.func_190926_b())
			brokenItems.add(stack);
	}
	
	public void clearBrokenItems(){ brokenItems.clear(); }
	
	/**
	 * Takes a random broken item out of the list and hands it back mended to the given damage.
	 * The server tells the player's client the list changed.
	 * @return the item, or an empty stack if there are none
	 */
	public ItemStack getRandomBrokenItem(Random rand, int damage)
	{
		if(brokenItems.isEmpty())
			return ItemStack.field_190927_a;
		
		ItemStack stack = brokenItems.remove(rand.nextInt(brokenItems.size())).func_77946_l();
		stack.func_77964_b(damage);
		if(entity instanceof EntityPlayerMP)
			PacketHandler.sendTo(new PacketBrokenItems(getBrokenItemsNBT()), (EntityPlayerMP)entity);
		return stack;
	}
	
	private NBTTagList getBrokenItemsNBT()
	{
		NBTTagList list = new NBTTagList();
		for(ItemStack stack : brokenItems)
			list.func_74742_a(stack.func_77955_b(new NBTTagCompound()));
		return list;
	}
	
	//************************************ REPUTATION ************************************
	
	/** Faction name to reputation. Changes take effect through setReputation. */
	public Map<String, Integer> getReputation(){ return this.reputation; }
	
	public void setReputation(Map<String, Integer> reputationIn)
	{
		this.reputation = new HashMap<String, Integer>(reputationIn);
	}
	
	//************************************ NBT ************************************
	
	/** Writes what the capability's Storage does not write itself (it keeps the journal and caster level). */
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		compound.func_74782_a("Pact", pact.writeToNBT(new NBTTagCompound()));
		compound.func_74782_a("Storage", toTagList(spellsStorage));
		compound.func_74782_a("Active", toTagList(spellsActive));
		compound.func_74768_a("ListIndex", listIndex);
		compound.func_74782_a("BrokenItems", getBrokenItemsNBT());
		NBTTagCompound reputationData = new NBTTagCompound();
		for(Map.Entry<String, Integer> entry : reputation.entrySet())
			reputationData.func_74768_a(entry.getKey(), entry.getValue());
		compound.func_74782_a("Reputation", reputationData);
		return compound;
	}
	
	public void readFromNBT(NBTTagCompound compound)
	{
		pact.readFromNBT(compound.func_74775_l("Pact"));
		spellsStorage = fromTagList(compound.func_150295_c("Storage", 8));
		spellsActive = fromTagList(compound.func_150295_c("Active", 8));
		listIndex = compound.func_74762_e("ListIndex");
		clampListIndex();
		
		brokenItems.clear();
		NBTTagList items = compound.func_150295_c("BrokenItems", 10);
		for(int i=0; i<items.func_74745_c(); i++)
			addBrokenItem(new ItemStack(items.func_150305_b(i)));
		
		setReputation(compound.func_74775_l("Reputation"));
	}
	
	private static NBTTagList toTagList(List<String> strings)
	{
		NBTTagList list = new NBTTagList();
		for(String entry : strings)
			list.func_74742_a(new NBTTagString(entry));
		return list;
	}
	
	private static List<String> fromTagList(NBTTagList list)
	{
		List<String> strings = new ArrayList<String>();
		for(int i=0; i<list.func_74745_c(); i++)
			strings.add(list.func_150307_f(i));
		return strings;
	}
	
	//************************************ SYNC ************************************
	
	/** Sends the pacts known to the server and all of this player's data to its client. */
	public static void syncToClient(EntityPlayerMP player)
	{
		VOPlayerData data = getPlayerData(player);
		if(data == null)
			return;
		
		PacketHandler.sendTo(new PacketPacts(), player);
		PacketHandler.sendTo(new PacketPactData(data.getPact()), player);
		PacketHandler.sendTo(new PacketJournalData(data.getJournal()), player);
		PacketHandler.sendTo(new PacketCasterLevel(data.getCasterLevel()), player);
		PacketHandler.sendTo(new PacketBrokenItems(data.getBrokenItemsNBT()), player);
		PacketHandler.sendTo(new PacketListSync(data), player);
	}
	
	//************************************ EVENTS ************************************
	
	/** Gives every player its data. */
	@SubscribeEvent
	public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event)
	{
		if(event.getObject() instanceof EntityPlayer)
			event.addCapability(CAPABILITY_KEY, new PlayerCapabilityManager.Provider((EntityLivingBase)event.getObject()));
	}
	
	/** Carries the data over to the new player entity, after death or on leaving the End. */
	@SubscribeEvent
	public static void onPlayerClone(net.minecraftforge.event.entity.player.PlayerEvent.Clone event)
	{
		VOPlayerData oldData = getPlayerData(event.getOriginal());
		VOPlayerData newData = getPlayerData(event.getEntityPlayer());
		if(oldData != null && newData != null)
		{
			Capability.IStorage<IPlayerData> storage = VOHelper.CAPABILITY_PLAYER.getStorage();
			storage.readNBT(VOHelper.CAPABILITY_PLAYER, newData, null, storage.writeNBT(VOHelper.CAPABILITY_PLAYER, oldData, null));
		}
	}
	
	/** Remembers an item the player broke, so a patron can later be entreated to mend it. */
	@SubscribeEvent
	public static void onPlayerDestroyItem(PlayerDestroyItemEvent event)
	{
		EntityPlayer player = event.getEntityPlayer();
		ItemStack original = event.getOriginal();
		// Only an item worn out by use is broken; a used-up stack (the last block placed, food
		// eaten) is not.
		if(player.func_130014_f_().field_72995_K || original.func_77973_b() == null || !original.func_77984_f())
			return;
		
		VOPlayerData data = getPlayerData(player);
		if(data == null)
			return;
		
		// The broken stack has usually been emptied already, so a single item is rebuilt from it.
		ItemStack broken = new ItemStack(original.func_77973_b(), 1, original.func_77960_j());
		if(original.func_77978_p() != null)
			broken.func_77982_d(original.func_77978_p().func_74737_b());
		if(broken.func_190926_b())
			return;
		data.addBrokenItem(broken);
		if(player instanceof EntityPlayerMP)
			PacketHandler.sendTo(new PacketBrokenItems(data.getBrokenItemsNBT()), (EntityPlayerMP)player);
	}
	
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerLoggedInEvent event)
	{
		if(event.player instanceof EntityPlayerMP)
			syncToClient((EntityPlayerMP)event.player);
	}
	
	/** The client makes a new player entity on respawn and dimension change, with blank data. */
	@SubscribeEvent
	public static void onPlayerRespawn(PlayerRespawnEvent event)
	{
		if(event.player instanceof EntityPlayerMP)
			syncToClient((EntityPlayerMP)event.player);
	}
	
	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerChangedDimensionEvent event)
	{
		if(event.player instanceof EntityPlayerMP)
			syncToClient((EntityPlayerMP)event.player);
	}
}
