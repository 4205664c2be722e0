// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.block.model;

import java.util.Locale;

import net.minecraft.util.ResourceLocation;

/** A model location: a resource location plus a variant ("inventory", "facing=north", ...), written domain:path#variant. */
public class ModelResourceLocation extends ResourceLocation
{
    private final String variant;

    public ModelResourceLocation(String pathIn)
    {
        this(pathIn.indexOf('#') < 0 ? pathIn : pathIn.substring(0, pathIn.indexOf('#')), pathIn.indexOf('#') < 0 ? "normal" : pathIn.substring(pathIn.indexOf('#') + 1));
    }

    public ModelResourceLocation(ResourceLocation location, String variant)
    {
        this(location.toString(), variant);
    }

    public ModelResourceLocation(String location, String variant)
    {
        super(location);
        this.variant = variant.toLowerCase(Locale.ROOT);
    }

    /** getVariant */
    public String func_177518_c() { return this.variant; }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof ModelResourceLocation && super.equals(other) && this.variant.equals(((ModelResourceLocation)other).variant);
    }

    @Override
    public int hashCode() { return 31 * super.hashCode() + this.variant.hashCode(); }

    @Override
    public String toString() { return super.toString() + '#' + this.variant; }
}
