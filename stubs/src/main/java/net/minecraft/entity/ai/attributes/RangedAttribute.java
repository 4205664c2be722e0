// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

public class RangedAttribute extends BaseAttribute
{
    private final double minimumValue;
    private final double maximumValue;
    private String description;

    public RangedAttribute(@Nullable IAttribute parentIn, String nameIn, double defaultValue, double minimumValueIn, double maximumValueIn)
    {
        super(parentIn, nameIn, defaultValue);
        this.minimumValue = minimumValueIn;
        this.maximumValue = maximumValueIn;
        if (minimumValueIn > maximumValueIn) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        // Vanilla has separate messages for a default below minimum or above maximum; here one
        // names the attribute.
        if (defaultValue < minimumValueIn || defaultValue > maximumValueIn) throw new IllegalArgumentException("Default value out of range for " + nameIn);
    }

    public RangedAttribute func_111117_a(String descriptionIn) { this.description = descriptionIn; return this; }
    public String func_111116_f() { return this.description; }
    public double func_111109_a(double value) { return Math.max(this.minimumValue, Math.min(this.maximumValue, value)); }
}
