// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block.properties;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Minecraft's class overrides equals and hashCode to compare the allowed values as well; this stub
 * declares neither, so both come from PropertyHelper.
 */
public class PropertyInteger extends PropertyHelper<Integer>
{
    private final ImmutableSet<Integer> allowedValues;

    protected PropertyInteger(String name, int min, int max)
    {
        super(name, Integer.class);
        if (min < 0) throw new IllegalArgumentException("Min value of " + name + " must be 0 or greater");
        if (max <= min) throw new IllegalArgumentException("Max value of " + name + " must be greater than min (" + min + ")");
        Set<Integer> set = new LinkedHashSet<Integer>();
        for (int i = min; i <= max; ++i) set.add(Integer.valueOf(i));
        this.allowedValues = ImmutableSet.copyOf(set);
    }

    public Collection<Integer> func_177700_c() { return this.allowedValues; }

    public static PropertyInteger func_177719_a(String name, int min, int max) { return new PropertyInteger(name, min, max); }

    public Optional<Integer> func_185929_b(String value)
    {
        try
        {
            Integer i = Integer.valueOf(value);
            return this.allowedValues.contains(i) ? Optional.of(i) : Optional.<Integer>absent();
        }
        catch (NumberFormatException e)
        {
            return Optional.absent();
        }
    }

    public String func_177702_a(Integer value) { return value.toString(); }
}
