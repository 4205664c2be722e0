package com.prinedor.variousoddities.network;

import com.prinedor.variousoddities.VariousOddities;

import io.netty.buffer.ByteBuf;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IThreadListener;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;

/**
 * Base of every packet of the mod. Subclasses only read and write their fields through a
 * PacketBuffer and say what happens when the packet arrives. Handling is moved onto the
 * receiving side's main thread, so process may touch the world and the player freely.
 */
public abstract class PacketAbstract<T extends PacketAbstract<T>> implements IMessage
{
	/** Reads the fields in the same order write puts them. */
	protected abstract void read(PacketBuffer par1Buffer) throws IOException;
	
	protected abstract void write(PacketBuffer par1Buffer) throws IOException;
	
	/**
	 * Runs on the receiving side's main thread.
	 * @param par1Player the player who sent the packet (server) or the local player (client)
	 * @param par2Side the side receiving the packet
	 */
	public abstract void process(EntityPlayer par1Player, Side par2Side);
	
	/** Packets arriving on a side they are not meant for are refused. */
	protected boolean isValidOnSide(Side par1Side){ return true; }
	
	@Override
	public void fromBytes(ByteBuf par1Buffer)
	{
		try
		{
			read(new PacketBuffer(par1Buffer));
		}
		catch(IOException e)
		{
			throw new RuntimeException("Could not read packet "+getClass().getSimpleName(), e);
		}
	}
	
	@Override
	public void toBytes(ByteBuf par1Buffer)
	{
		try
		{
			write(new PacketBuffer(par1Buffer));
		}
		catch(IOException e)
		{
			throw new RuntimeException("Could not write packet "+getClass().getSimpleName(), e);
		}
	}
	
	/**
	 * Hands the packet to the main thread of its side, resolving the player through the proxy
	 * (the sender on the server, the local player on the client). No reply is sent directly;
	 * packets that answer do so through PacketHandler.
	 */
	public static class Handler<T extends PacketAbstract<T>> implements IMessageHandler<T, IMessage>
	{
		@Override
		public IMessage onMessage(final T message, final MessageContext ctx)
		{
			if(!message.isValidOnSide(ctx.side))
			{
				VariousOddities.log.error("Packet "+message.getClass().getSimpleName()+" received on the wrong side ("+ctx.side+"), ignored");
				return null;
			}
			
			final IThreadListener thread = VariousOddities.proxy.getThreadFromContext(ctx);
			thread.func_152344_a(new Runnable()
			{
				public void run()
				{
					// The local player may not exist yet while the client is still joining.
					EntityPlayer player = VariousOddities.proxy.getPlayerEntity(ctx);
					if(player != null)
						message.process(player, ctx.side);
				}
			});
			return null;
		}
	}
	
	/** A packet sent only from the client to the server. */
	public static abstract class PacketAbstractServer<T extends PacketAbstract<T>> extends PacketAbstract<T>
	{
		@Override
		protected final boolean isValidOnSide(Side par1Side){ return par1Side == Side.SERVER; }
	}
	
	/** A packet sent only from the server to the client. */
	public static abstract class PacketAbstractClient<T extends PacketAbstract<T>> extends PacketAbstract<T>
	{
		@Override
		protected final boolean isValidOnSide(Side par1Side){ return par1Side == Side.CLIENT; }
	}
}
