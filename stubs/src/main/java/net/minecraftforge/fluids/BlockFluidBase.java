// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fluids;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A fluid block. LEVEL 0 is a full (source) block; each step of flow away from it adds one, up to
 * quantaPerBlock - 1. densityDir is -1 for fluids that fall and 1 for lighter-than-air ones that rise.
 */
public abstract class BlockFluidBase extends Block implements IFluidBlock
{
    public static final PropertyInteger LEVEL = PropertyInteger.func_177719_a("level", 0, 15);

    protected int quantaPerBlock = 8;
    protected float quantaPerBlockFloat = 8F;
    protected int density;
    protected int densityDir = -1;
    protected int temperature;
    protected int tickRate = 4;
    protected final Fluid definedFluid;

    public BlockFluidBase(Fluid fluid, Material material)
    {
        super(material);
        this.func_149711_c(100.0F);
        this.func_149713_g(3);
        this.func_149649_H();
        this.definedFluid = fluid;
        // tickRate stays at its default of 4 in this stub. Forge's constructor derives it from the
        // fluid's viscosity divided by 200, which gives 5 for the default viscosity of 1000.
        this.density = fluid.getDensity();
        this.temperature = fluid.getTemperature();
        this.densityDir = density > 0 ? -1 : 1;
        fluid.setBlock(this);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(LEVEL, 0));
    }

    public BlockFluidBase setQuantaPerBlock(int quantaPerBlock)
    {
        if (quantaPerBlock > 16 || quantaPerBlock < 1)
            quantaPerBlock = 8;
        this.quantaPerBlock = quantaPerBlock;
        this.quantaPerBlockFloat = quantaPerBlock;
        return this;
    }

    public BlockFluidBase setTickRate(int tickRate)
    {
        this.tickRate = tickRate <= 0 ? 20 : tickRate;
        return this;
    }

    public void setDefaultSlipperiness(float slipperiness) { this.field_149765_K = slipperiness; }

    public BlockFluidBase setDensity(int density)
    {
        this.density = density == 0 ? 1 : density;
        this.densityDir = this.density > 0 ? -1 : 1;
        return this;
    }

    @Override
    protected BlockStateContainer func_180661_e()
    {
        return new BlockStateContainer(this, new IProperty[] { LEVEL });
    }

    @Override
    public IBlockState func_176203_a(int meta)
    {
        return this.func_176223_P().func_177226_a(LEVEL, Math.max(0, Math.min(15, meta)));
    }

    @Override
    public int func_176201_c(IBlockState state)
    {
        return state.func_177229_b(LEVEL);
    }

    @Override
    public int func_149738_a(World world)
    {
        return tickRate;
    }

    @Override
    public void func_176213_c(World world, BlockPos pos, IBlockState state)
    {
        world.func_180497_b(pos, this, tickRate, 0);
    }

    @Override
    public void func_189540_a(IBlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighbourPos)
    {
        world.func_180497_b(pos, this, tickRate, 0);
    }

    /** Whether this fluid may replace the block at pos: air, or a non-solid, non-liquid block. */
    public boolean canDisplace(IBlockAccess world, BlockPos pos)
    {
        // This stub has no per-block displacement table and no density comparison between fluids,
        // both of which Forge's canDisplace consults before letting one fluid replace another
        // block.
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() == this)
            return false;
        Material material = state.func_185904_a();
        if (material == Material.field_151579_a)
            return true;
        return !material.func_76224_d() && !material.func_76230_c();
    }

    public Fluid getFluid()
    {
        return definedFluid;
    }

    public float getFilledPercentage(World world, BlockPos pos)
    {
        IBlockState state = world.func_180495_p(pos);
        if (state.func_177230_c() != this)
            return 0;
        float remaining = quantaPerBlock - state.func_177229_b(LEVEL);
        return remaining / quantaPerBlockFloat * (densityDir > 0 ? -1 : 1);
    }
}
