// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.common.config;

import java.util.ArrayList;
import java.util.List;

/** One config value (or list of values) with its type letter (B, I, D, S) and comment. */
public class Property
{
    final String name;
    final char type;
    final boolean isList;
    String value;
    String[] values;
    String comment;

    /**
     * These constructors are package-private and take a type letter, unlike Forge, whose public
     * Property constructors take a Property.Type.
     */
    Property(String name, char type, String value)
    {
        this.name = name;
        this.type = type;
        this.isList = false;
        this.value = value;
    }

    Property(String name, char type, String[] values)
    {
        this.name = name;
        this.type = type;
        this.isList = true;
        this.values = values.clone();
    }

    public String getName()
    {
        return name;
    }

    public boolean isList()
    {
        return isList;
    }

    public String getString()
    {
        return value;
    }

    public String[] getStringList()
    {
        return values.clone();
    }

    public int getInt(int defaultValue)
    {
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (RuntimeException e)
        {
            return defaultValue;
        }
    }

    public boolean getBoolean(boolean defaultValue)
    {
        if ("true".equalsIgnoreCase(value.trim()))
            return true;
        if ("false".equalsIgnoreCase(value.trim()))
            return false;
        return defaultValue;
    }

    /** The list's values that parse as ints. */
    public int[] getIntList()
    {
        List<Integer> out = new ArrayList<Integer>();
        for (String v : values)
        {
            try
            {
                out.add(Integer.parseInt(v.trim()));
            }
            catch (NumberFormatException ignored)
            {
            }
        }
        int[] arr = new int[out.size()];
        for (int i = 0; i < arr.length; i++)
            arr[i] = out.get(i);
        return arr;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public String getComment()
    {
        return comment;
    }
}
