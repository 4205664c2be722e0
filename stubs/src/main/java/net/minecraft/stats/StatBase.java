// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.stats;

import net.minecraft.util.text.ITextComponent;

public class StatBase
{
    public final String field_75975_e;   // statId
    private final ITextComponent statName;
    public boolean field_75972_f;        // isIndependent

    public StatBase(String statIdIn, ITextComponent statNameIn)
    {
        this.field_75975_e = statIdIn;
        this.statName = statNameIn;
    }

    public StatBase func_75966_h() { this.field_75972_f = true; return this; }

    /** Registers the stat in StatList by its id. */
    public StatBase func_75971_g()
    {
        if (StatList.ID_TO_STAT_MAP.containsKey(this.field_75975_e)) throw new RuntimeException("Duplicate stat id: \"" + this.field_75975_e + "\"");
        StatList.field_188094_c.add(this);
        StatList.ID_TO_STAT_MAP.put(this.field_75975_e, this);
        return this;
    }

    /**
     * Returns a plain copy, while the real stat also colours it gray and adds a hover event.
     */
    public ITextComponent func_150951_e() { return this.statName.func_150259_f(); }
    public boolean equals(Object o) { return o instanceof StatBase && this.field_75975_e.equals(((StatBase)o).field_75975_e); }
    public int hashCode() { return this.field_75975_e.hashCode(); }
    public String toString() { return "Stat{id=" + this.field_75975_e + "}"; }
}
