// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T>
{
    private final Class<T> valueClass;
    private final String name;

    protected PropertyHelper(String name, Class<T> valueClass)
    {
        this.valueClass = valueClass;
        this.name = name;
    }

    public String func_177701_a() { return this.name; }

    public Class<T> func_177699_b() { return this.valueClass; }

    /**
     * The host's toString instead gives a labelled helper form listing the name, the value class
     * and the allowed values.
     */
    public String toString() { return this.name + "=" + this.func_177700_c(); }

    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (!(o instanceof PropertyHelper)) return false;
        PropertyHelper<?> p = (PropertyHelper<?>)o;
        return this.valueClass.equals(p.valueClass) && this.name.equals(p.name);
    }

    public int hashCode() { return 31 * this.valueClass.hashCode() + this.name.hashCode(); }
}
