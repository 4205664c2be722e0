// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai.attributes;

import javax.annotation.Nullable;

public abstract class BaseAttribute implements IAttribute
{
    private final IAttribute parent;
    private final String name;
    private final double defaultValue;
    private boolean shouldWatch;

    protected BaseAttribute(@Nullable IAttribute parentIn, String nameIn, double defaultValueIn)
    {
        this.parent = parentIn;
        this.name = nameIn;
        // Vanilla 1.12.2 throws IllegalArgumentException on a null name here; this stub accepts
        // it.
        this.defaultValue = defaultValueIn;
    }

    public String func_111108_a() { return this.name; }
    public double func_111110_b() { return this.defaultValue; }
    public boolean func_111111_c() { return this.shouldWatch; }
    public BaseAttribute func_111112_a(boolean watch) { this.shouldWatch = watch; return this; }
    @Nullable public IAttribute func_180372_d() { return this.parent; }
    public int hashCode() { return this.name.hashCode(); }
    public boolean equals(Object o) { return o instanceof IAttribute && this.name.equals(((IAttribute)o).func_111108_a()); }
}
