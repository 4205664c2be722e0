// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block.properties;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.minecraft.util.EnumFacing;

/**
 * A facing property whose values are the EnumFacing constants that a filter accepts, kept in enum
 * order.
 */
public class PropertyDirection extends PropertyEnum<EnumFacing>
{
    protected PropertyDirection(String name, Collection<EnumFacing> values)
    {
        super(name, EnumFacing.class, values);
    }

    public static PropertyDirection func_177714_a(String name)
    {
        return func_177712_a(name, Predicates.<EnumFacing>alwaysTrue());
    }

    public static PropertyDirection func_177712_a(String name, Predicate<EnumFacing> filter)
    {
        List<EnumFacing> list = new ArrayList<EnumFacing>();
        for (EnumFacing f : EnumFacing.values()) if (filter.apply(f)) list.add(f);
        return func_177713_a(name, list);
    }

    public static PropertyDirection func_177713_a(String name, Collection<EnumFacing> values)
    {
        return new PropertyDirection(name, values);
    }
}
