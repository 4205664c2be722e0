/*
 * Spawns a single particle on the client at a point the server sends: a heart when the flag says
 * tamed, otherwise normal smoke. Write and read handle the three coordinates and then the flag, in
 * the same order.
 */
package com.prinedor.variousoddities.network.particle;

import com.prinedor.variousoddities.network.PacketAbstract;

import java.io.IOException;
import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.fml.relauncher.Side;

/** One taming particle at a point: a heart when tamed, else smoke */
public class PacketTameParticles extends PacketAbstract.PacketAbstractClient<PacketTameParticles>
{
	private double posX, posY, posZ;
	private boolean tamed;
	
	public PacketTameParticles(){ }
	public PacketTameParticles(double posXIn, double posYIn, double posZIn, boolean tamedIn)
	{
		this.posX = posXIn;
		this.posY = posYIn;
		this.posZ = posZIn;
		this.tamed = tamedIn;
	}
	
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeDouble(posX);
		buffer.writeDouble(posY);
		buffer.writeDouble(posZ);
		buffer.writeBoolean(tamed);
	}
	
	protected void read(PacketBuffer buffer) throws IOException
	{
		this.posX = buffer.readDouble();
		this.posY = buffer.readDouble();
		this.posZ = buffer.readDouble();
		this.tamed = buffer.readBoolean();
	}
	
	public void process(EntityPlayer player, Side side)
	{
		Random rand = player.func_70681_au();
		// Each axis gets a small random speed: a Gaussian draw from the player's random source,
		// scaled by 0.02. A draw of 1.5 gives 0.03 per tick. The empty array passes no extra
		// particle arguments.
		player.func_130014_f_().func_175688_a(tamed ? EnumParticleTypes.HEART : EnumParticleTypes.SMOKE_NORMAL, posX, posY, posZ, rand.nextGaussian() * 0.02D, rand.nextGaussian() * 0.02D, rand.nextGaussian() * 0.02D, new int[0]);
	}
}
