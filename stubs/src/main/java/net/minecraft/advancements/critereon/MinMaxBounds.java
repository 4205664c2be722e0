// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.advancements.critereon;

import javax.annotation.Nullable;

/** An optional lower and upper bound, both inclusive. */
public class MinMaxBounds
{
    public static final MinMaxBounds field_192516_a = new MinMaxBounds(null, null);
    private final Float min;
    private final Float max;

    public MinMaxBounds(@Nullable Float minIn, @Nullable Float maxIn)
    {
        this.min = minIn;
        this.max = maxIn;
    }

    public boolean func_192514_a(float value)
    {
        if (this.min != null && this.min > value) return false;
        return this.max == null || this.max >= value;
    }

    /** Tests a squared distance against the squared bounds. */
    public boolean func_192513_a(double valueSq)
    {
        if (this.min != null && (double)(this.min * this.min) > valueSq) return false;
        return this.max == null || (double)(this.max * this.max) >= valueSq;
    }
}
