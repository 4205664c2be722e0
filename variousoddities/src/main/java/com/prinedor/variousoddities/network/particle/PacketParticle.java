/*
 * Sends a particle spawn from server to client. The constructors record the particle type's
 * ordinal, the world's dimension number, a position, a velocity and optional int parameters. Write
 * and read move these fields in one fixed order. Process spawns the particle in the receiving
 * player's world only when that player is in the same dimension.
 */
package com.prinedor.variousoddities.network.particle;

import com.prinedor.variousoddities.network.PacketAbstract;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;

public class PacketParticle extends PacketAbstract.PacketAbstractClient<PacketParticle>
{
	int particleID, dimID;
	double posX, posY, posZ, velX, velY, velZ;
	int[] parameters;
	
	public PacketParticle(){ }
	public PacketParticle(World worldIn, EnumParticleTypes particleIn, double posXIn, double posYIn, double posZIn)
	{
		// With no velocity given, the particle goes out with a velocity of 0, 0, 0 and an empty
		// parameter array.
		this(worldIn, particleIn, posXIn, posYIn, posZIn, 0D, 0D, 0D);
	}
	public PacketParticle(World worldIn, EnumParticleTypes particleIn, double posXIn, double posYIn, double posZIn, double velXIn, double velYIn, double velZIn)
	{
		this(worldIn, particleIn, posXIn, posYIn, posZIn, velXIn, velYIn, velZIn, new int[0]);
	}
	public PacketParticle(World worldIn, EnumParticleTypes particleIn, double posXIn, double posYIn, double posZIn, double velXIn, double velYIn, double velZIn, int... parametersIn)
	{
		super();
		this.particleID = particleIn.ordinal();
		this.dimID = worldIn.field_73011_w.getDimension();
		this.posX = posXIn;
		this.posY = posYIn;
		this.posZ = posZIn;
		this.velX = velXIn;
		this.velY = velYIn;
		this.velZ = velZIn;
		this.parameters = parametersIn;
	}

	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeInt(this.particleID);
		buffer.writeInt(this.dimID);
		buffer.writeDouble(this.posX);
		buffer.writeDouble(this.posY);
		buffer.writeDouble(this.posZ);
		buffer.writeDouble(this.velX);
		buffer.writeDouble(this.velY);
		buffer.writeDouble(this.velZ);
		// Read must take the fields in exactly this order: two ints, six doubles, then the
		// parameter array.
		buffer.func_186875_a(parameters);
	}

	protected void read(PacketBuffer buffer) throws IOException
	{
		this.particleID = buffer.readInt();
		this.dimID = buffer.readInt();
		this.posX = buffer.readDouble();
		this.posY = buffer.readDouble();
		this.posZ = buffer.readDouble();
		this.velX = buffer.readDouble();
		this.velY = buffer.readDouble();
		this.velZ = buffer.readDouble();
		this.parameters = buffer.func_186863_b();
	}

	public void process(EntityPlayer player, Side side)
	{
		// A packet for another dimension is dropped, so the particle does not appear at these
		// coordinates in the wrong world.
		if(player.field_71093_bK != this.dimID)
			return;
		
		// A null or empty parameter array is replaced by a new empty array before spawning.
		if(this.parameters == null || this.parameters.length == 0)
			player.func_130014_f_().func_175688_a(EnumParticleTypes.func_179342_a(particleID), this.posX, this.posY, this.posZ, this.velX, this.velY, this.velZ, new int[0]);
		else
			player.func_130014_f_().func_175688_a(EnumParticleTypes.func_179342_a(particleID), this.posX, this.posY, this.posZ, this.velX, this.velY, this.velZ, this.parameters);
	}
}
