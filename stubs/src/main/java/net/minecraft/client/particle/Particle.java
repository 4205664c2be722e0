// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;

/** A client particle: it moves, ages and expires; drawing does nothing. It does not collide with blocks here. */
public class Particle
{
    protected World field_187122_b;          // world
    protected double field_187123_c;         // prevPosX
    protected double field_187124_d;         // prevPosY
    protected double field_187125_e;         // prevPosZ
    protected double field_187126_f;         // posX
    protected double field_187127_g;         // posY
    protected double field_187128_h;         // posZ
    protected double field_187129_i;         // motionX
    protected double field_187130_j;         // motionY
    protected double field_187131_k;         // motionZ
    protected boolean field_187132_l;        // onGround
    protected int field_70546_d;             // particleAge
    protected int field_70547_e;             // particleMaxAge
    protected float field_70544_f;           // particleScale
    protected float field_70545_g;           // particleGravity
    protected int field_94054_b;             // particleTextureIndexX
    protected int field_94055_c;             // particleTextureIndexY
    protected Random field_187136_p = new Random(); // rand
    private AxisAlignedBB boundingBox;
    private float width = 0.6F;
    private float height = 1.8F;
    private boolean expired;

    protected Particle(World world, double x, double y, double z)
    {
        this.field_187122_b = world;
        this.func_187115_a(0.2F, 0.2F);
        this.func_187109_b(x, y, z);
        this.field_187123_c = x;
        this.field_187124_d = y;
        this.field_187125_e = z;
        this.field_70544_f = (this.field_187136_p.nextFloat() * 0.5F + 0.5F) * 2.0F;
        this.field_70547_e = (int)(4.0F / (this.field_187136_p.nextFloat() * 0.9F + 0.1F));
    }

    /** The given speed plus a small random spread, as vanilla particles start. */
    public Particle(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed)
    {
        this(world, x, y, z);
        this.field_187129_i = xSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.field_187130_j = ySpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
        this.field_187131_k = zSpeed + (Math.random() * 2.0D - 1.0D) * 0.4D;
        double speed = (Math.random() + Math.random() + 1.0D) * 0.15D;
        double length = Math.sqrt(this.field_187129_i * this.field_187129_i + this.field_187130_j * this.field_187130_j + this.field_187131_k * this.field_187131_k);
        if (length > 0)
        {
            this.field_187129_i = this.field_187129_i / length * speed * 0.4D;
            this.field_187130_j = this.field_187130_j / length * speed * 0.4D + 0.1D;
            this.field_187131_k = this.field_187131_k / length * speed * 0.4D;
        }
    }

    /** onUpdate: ages, falls by gravity, moves and slows down. */
    public void func_189213_a()
    {
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        if (this.field_70546_d++ >= this.field_70547_e)
            this.func_187112_i();
        this.field_187130_j -= 0.04D * (double)this.field_70545_g;
        this.func_187110_a(this.field_187129_i, this.field_187130_j, this.field_187131_k);
        this.field_187129_i *= 0.98D;
        this.field_187130_j *= 0.98D;
        this.field_187131_k *= 0.98D;
        // onGround is never set by this stub's move, so this ground friction never applies;
        // vanilla sets onGround when a downward move is cut short by a block.
        if (this.field_187132_l)
        {
            this.field_187129_i *= 0.7D;
            this.field_187131_k *= 0.7D;
        }
    }

    /** renderParticle: nothing is drawn. */
    public void func_180434_a(BufferBuilder buffer, Entity entity, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) { }

    /** move */
    public void func_187110_a(double x, double y, double z)
    {
        this.func_187108_a(this.func_187116_l().func_72317_d(x, y, z));
        this.func_187118_j();
    }

    /** setPosition: centres the box on x, z with its bottom at y. */
    public void func_187109_b(double x, double y, double z)
    {
        this.field_187126_f = x;
        this.field_187127_g = y;
        this.field_187128_h = z;
        float half = this.width / 2.0F;
        this.boundingBox = new AxisAlignedBB(x - half, y, z - half, x + half, y + this.height, z + half);
    }

    /** setSize */
    protected void func_187115_a(float width, float height)
    {
        this.width = width;
        this.height = height;
        // Once a box exists, it is recentred on the current position; vanilla instead keeps the
        // box's minimum corner, resizes from there and skips unchanged sizes.
        if (this.boundingBox != null)
            this.func_187109_b(this.field_187126_f, this.field_187127_g, this.field_187128_h);
    }

    /** resetPositionToBB */
    protected void func_187118_j()
    {
        AxisAlignedBB bb = this.func_187116_l();
        this.field_187126_f = (bb.field_72340_a + bb.field_72336_d) / 2.0D;
        this.field_187127_g = bb.field_72338_b;
        this.field_187128_h = (bb.field_72339_c + bb.field_72334_f) / 2.0D;
    }

    /** getBoundingBox */
    public AxisAlignedBB func_187116_l() { return this.boundingBox; }
    /** setBoundingBox */
    public void func_187108_a(AxisAlignedBB bb) { this.boundingBox = bb; }
    /** setParticleTextureIndex */
    public void func_70536_a(int index)
    {
        this.field_94054_b = index % 16;
        this.field_94055_c = index / 16;
    }
    /** setExpired */
    public void func_187112_i() { this.expired = true; }
    /** isAlive */
    public boolean func_187113_k() { return !this.expired; }
}
