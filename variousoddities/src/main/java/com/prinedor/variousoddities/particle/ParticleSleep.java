/*
 * A short-lived particle that rises at a fixed speed, sways sideways in a slow sine pattern and
 * shrinks as it ages. The constructor fixes the rise, picks a random lifetime and a random sway
 * phase, and passes one of three values to func_70536_a. Rendering rescales it from the stored
 * starting size, and each tick moves it first and then recomputes the sway.
 */
package com.prinedor.variousoddities.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.IParticleFactory;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ParticleSleep extends ParticleVO
{
	private final float sleepScale;
	private final int initialAge;
	
	public ParticleSleep(TextureManager textureManagerIn, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
	{
		super(textureManagerIn, worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
		this.field_187129_i = 0D;
		this.field_187130_j = 0.05D;
		this.field_187131_k = 0D;
		if(this.field_187130_j < 0D)
			this.field_187130_j *= -1D;
		
		this.sleepScale = this.field_70544_f;
		
		// The divisor lies in [0.2, 1.0), so the lifetime runs from 14 to 54 ticks; a random value
		// of 0.5 gives 10/0.6 = 16.67, truncated to 16, plus 4 = 20.
		this.field_70547_e = (int) (10.0D / (Math.random() * 0.8D + 0.2D)) + 4;
		// A random phase from 0 to 1999 keeps particles spawned together from swaying in step.
		this.initialAge = (int) (Math.random() * 2000D);
		this.func_70536_a(80 + (int) (Math.random() * 3D));
	}
	
	@Override
	public void func_187110_a(double x, double y, double z)
	{
		this.func_187108_a(this.func_187116_l().func_72317_d(x, y, z));
		this.func_187118_j();
	}
	
	@Override
	public void func_180434_a(BufferBuilder buffer, Entity entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		// f is the fraction of the lifetime used, so the scale falls as 1 − f²/2: full size at
		// spawn, 0.875 at f = 0.5 and half size at the end.
		float f = ((float) this.field_70546_d + partialTicks) / (float) this.field_70547_e;
		this.field_70544_f = this.sleepScale * (1.0F - f * f * 0.5F);
		super.func_180434_a(buffer, entityIn, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
	}
	
	@Override
	public void func_189213_a()
	{
		// These are copied before the move below, so they keep last tick's values.
		this.field_187123_c = this.field_187126_f;
		this.field_187124_d = this.field_187127_g;
		this.field_187125_e = this.field_187128_h;
		
		// The age is compared before it is incremented, so the particle still moves on the tick it
		// expires.
		if(this.field_70546_d++ >= this.field_70547_e)
			this.func_187112_i();
		
		this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
		
		// Integer division makes the sine input change only once every 20 ticks; with initialAge
		// 30 and age 10, 40/20 = 2 and sin(2) ≈ 0.909 gives a sway of about 0.0227. The x and z
		// sways have opposite signs.
		double motion = 0.025D * Math.sin((this.initialAge + field_70546_d)/20);
		this.field_187129_i = motion;
		this.field_187131_k = -motion;
		
		// Once field_187132_l is set, every motion component is zeroed.
		if(this.field_187132_l)
		{
			this.field_187131_k = 0;
			this.field_187130_j = 0;
			this.field_187129_i = 0;
		}
		else
		{
			if(this.field_187130_j < 0D)
				this.field_187130_j = 0.25D;
		}
	}
	
	@SideOnly(Side.CLIENT)
	public static class Factory implements IParticleFactory
	{
		public Particle func_178902_a(int particleID, World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, int... args)
		{
			// particleID and args are ignored.
			return new ParticleSleep(Minecraft.func_71410_x().func_110434_K(), worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
		}
	}
}
