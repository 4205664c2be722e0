// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fluids;

import java.awt.Color;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.EnumRarity;
import net.minecraft.util.ResourceLocation;

/** A kind of fluid: its name, textures and physical properties, and the block that places it. */
public class Fluid
{
    protected final String fluidName;
    protected final ResourceLocation still;
    protected final ResourceLocation flowing;
    protected int luminosity = 0;
    protected int density = 1000;
    protected int temperature = 300;
    protected int viscosity = 1000;
    protected boolean isGaseous;
    protected EnumRarity rarity = EnumRarity.COMMON;
    protected int color = 0xFFFFFFFF;
    protected Block block;

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing)
    {
        this.fluidName = fluidName.toLowerCase(java.util.Locale.ENGLISH);
        this.still = still;
        this.flowing = flowing;
    }

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing, Color color)
    {
        this(fluidName, still, flowing);
        setColor(color);
    }

    public Fluid(String fluidName, ResourceLocation still, ResourceLocation flowing, int color)
    {
        this(fluidName, still, flowing);
        setColor(color);
    }

    public String getName()
    {
        return fluidName;
    }

    public String getUnlocalizedName()
    {
        return "fluid." + fluidName;
    }

    public Fluid setBlock(Block block)
    {
        // A second, different block is dropped silently here, while Forge's Fluid also logs a
        // warning that the fluid already has a block assigned.
        if (this.block == null || this.block == block)
            this.block = block;
        return this;
    }

    @Nullable
    public Block getBlock()
    {
        return block;
    }

    public boolean canBePlacedInWorld()
    {
        return block != null;
    }

    public Fluid setLuminosity(int luminosity)
    {
        this.luminosity = luminosity;
        return this;
    }

    public Fluid setDensity(int density)
    {
        this.density = density;
        return this;
    }

    public Fluid setTemperature(int temperature)
    {
        this.temperature = temperature;
        return this;
    }

    public Fluid setViscosity(int viscosity)
    {
        this.viscosity = viscosity;
        return this;
    }

    public Fluid setGaseous(boolean isGaseous)
    {
        this.isGaseous = isGaseous;
        return this;
    }

    public Fluid setRarity(EnumRarity rarity)
    {
        this.rarity = rarity;
        return this;
    }

    public Fluid setColor(Color color)
    {
        this.color = color.getRGB();
        return this;
    }

    public Fluid setColor(int color)
    {
        this.color = color;
        return this;
    }

    public int getLuminosity()
    {
        return luminosity;
    }

    public int getDensity()
    {
        return density;
    }

    public int getTemperature()
    {
        return temperature;
    }

    public int getViscosity()
    {
        return viscosity;
    }

    public boolean isGaseous()
    {
        return isGaseous;
    }

    public EnumRarity getRarity()
    {
        return rarity;
    }

    public int getColor()
    {
        return color;
    }

    public ResourceLocation getStill()
    {
        return still;
    }

    public ResourceLocation getFlowing()
    {
        return flowing;
    }

    /** Whether the fluid boils away when placed where water would (e.g. the Nether); by default like water. */
    public boolean doesVaporize(FluidStack fluidStack)
    {
        return block != null && block.func_176223_P().func_185904_a() == Material.field_151586_h;
    }
}
