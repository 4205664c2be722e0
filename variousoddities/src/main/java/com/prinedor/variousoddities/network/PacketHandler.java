package com.prinedor.variousoddities.network;

import com.prinedor.variousoddities.network.GUI.PacketSetSlotInk;
import com.prinedor.variousoddities.network.boss.PacketBossAttack;
import com.prinedor.variousoddities.network.particle.PacketParticle;
import com.prinedor.variousoddities.network.particle.PacketTameParticles;
import com.prinedor.variousoddities.network.playerdata.PacketBrokenItems;
import com.prinedor.variousoddities.network.playerdata.PacketCasterLevel;
import com.prinedor.variousoddities.network.playerdata.PacketJournalData;
import com.prinedor.variousoddities.network.playerdata.PacketListIndex;
import com.prinedor.variousoddities.network.playerdata.PacketListSync;
import com.prinedor.variousoddities.network.playerdata.PacketPactData;
import com.prinedor.variousoddities.network.playerdata.PacketPactStart;
import com.prinedor.variousoddities.network.playerdata.PacketPactUpdate;
import com.prinedor.variousoddities.network.playerdata.PacketPacts;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

/**
 * The mod's one network channel and the helpers used to send on it.
 */
public class PacketHandler
{
	public static final String CHANNEL = "varodd";
	/** Players within this many blocks of the source receive sendToNearby packets. */
	public static final double NEARBY_RANGE = 64D;
	
	private static final SimpleNetworkWrapper NETWORK = NetworkRegistry.INSTANCE.newSimpleChannel(CHANNEL);
	private static int packetID = 0;
	
	/**
	 * Registers every packet. The ids follow the order below, so both ends must register the
	 * same packets in the same order.
	 */
	public static void init()
	{
		// Client to server
		registerPacket(PacketMountGui.class);
		registerPacket(PacketSetSlot.class);
		registerPacket(PacketSetSlotInk.class);
		registerPacket(PacketPactStart.class);
		registerPacket(PacketEntreat.class);
		registerPacket(PacketCompanionMark.class);
		registerPacket(PacketActiveSpellUpdate.class);
		registerPacket(PacketUpdateHeldItem.class);
		registerPacket(PacketTileSettings.class);
		registerPacket(PacketConfigureMob.class);
		
		// Server to client
		registerPacket(PacketParticle.class);
		registerPacket(PacketTameParticles.class);
		registerPacket(PacketBrokenItems.class);
		registerPacket(PacketPactUpdate.class);
		registerPacket(PacketPacts.class);
		registerPacket(PacketClientSpells.class);
		registerPacket(PacketBossAttack.class);
		registerPacket(PacketLimWaypoint.class);
		
		// Both ways
		registerPacket(PacketSlimeData.class);
		registerPacket(PacketCasterLevel.class);
		registerPacket(PacketJournalData.class);
		registerPacket(PacketPactData.class);
		registerPacket(PacketListIndex.class);
		registerPacket(PacketListSync.class);
	}
	
	/**
	 * Registers the packet for the side(s) that may receive it: server-bound packets on the
	 * server, client-bound packets on the client, the rest on both under one id.
	 */
	private static <T extends PacketAbstract<T>> void registerPacket(Class<T> packetClass)
	{
		PacketAbstract.Handler<T> handler = new PacketAbstract.Handler<T>();
		if(PacketAbstract.PacketAbstractServer.class.isAssignableFrom(packetClass))
			NETWORK.registerMessage(handler, packetClass, packetID, Side.SERVER);
		else if(PacketAbstract.PacketAbstractClient.class.isAssignableFrom(packetClass))
			NETWORK.registerMessage(handler, packetClass, packetID, Side.CLIENT);
		else
		{
			NETWORK.registerMessage(handler, packetClass, packetID, Side.SERVER);
			NETWORK.registerMessage(handler, packetClass, packetID, Side.CLIENT);
		}
		packetID++;
	}
	
	public static void sendTo(IMessage message, EntityPlayerMP player)
	{
		NETWORK.sendTo(message, player);
	}
	
	public static void sendToAll(IMessage message)
	{
		NETWORK.sendToAll(message);
	}
	
	public static void sendToServer(IMessage message)
	{
		NETWORK.sendToServer(message);
	}
	
	/** Sends to every player in the entity's dimension within NEARBY_RANGE of it. */
	public static void sendToNearby(IMessage message, World world, Entity entity)
	{
		sendToNearby(message, world, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
	}
	
	/** Sends to every player in the world's dimension within NEARBY_RANGE of the block's centre. */
	public static void sendToNearby(IMessage message, World world, BlockPos pos)
	{
		sendToNearby(message, world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
	}
	
	private static void sendToNearby(IMessage message, World world, double posX, double posY, double posZ)
	{
		// Only the server sends to clients.
		if(world.field_72995_K)
			return;
		NETWORK.sendToAllAround(message, new NetworkRegistry.TargetPoint(world.field_73011_w.getDimension(), posX, posY, posZ, NEARBY_RANGE));
	}
}
