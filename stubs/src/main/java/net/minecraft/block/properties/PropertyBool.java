// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block.properties;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;
import java.util.Collection;

/**
 * A true/false block property; only the exact strings true and false parse, and any other string
 * gives absent.
 */
public class PropertyBool extends PropertyHelper<Boolean>
{
    private final ImmutableSet<Boolean> allowedValues = ImmutableSet.of(Boolean.valueOf(true), Boolean.valueOf(false));

    protected PropertyBool(String name)
    {
        super(name, Boolean.class);
    }

    public Collection<Boolean> func_177700_c() { return this.allowedValues; }

    public static PropertyBool func_177716_a(String name) { return new PropertyBool(name); }

    public Optional<Boolean> func_185929_b(String value)
    {
        if ("true".equals(value)) return Optional.of(Boolean.TRUE);
        if ("false".equals(value)) return Optional.of(Boolean.FALSE);
        return Optional.absent();
    }

    public String func_177702_a(Boolean value) { return value.toString(); }
}
