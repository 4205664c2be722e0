// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

public class ModifiableAttributeInstance implements IAttributeInstance
{
    private final AbstractAttributeMap attributeMap;
    private final IAttribute genericAttribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<UUID, AttributeModifier>();
    private double baseValue;

    public ModifiableAttributeInstance(AbstractAttributeMap map, IAttribute attribute)
    {
        this.attributeMap = map;
        this.genericAttribute = attribute;
        this.baseValue = attribute.func_111110_b();
    }

    public IAttribute func_111123_a() { return this.genericAttribute; }
    public double func_111125_b() { return this.baseValue; }
    public void func_111128_a(double value) { this.baseValue = value; }

    public Collection<AttributeModifier> func_111130_a(int operation)
    {
        List<AttributeModifier> list = new ArrayList<AttributeModifier>();
        for (AttributeModifier m : this.modifiers.values()) if (m.func_111169_c() == operation) list.add(m);
        return list;
    }

    public Collection<AttributeModifier> func_111122_c() { return new ArrayList<AttributeModifier>(this.modifiers.values()); }
    public boolean func_180374_a(AttributeModifier m) { return this.modifiers.containsKey(m.func_111167_a()); }
    @Nullable public AttributeModifier func_111127_a(UUID uuid) { return this.modifiers.get(uuid); }

    public void func_111121_a(AttributeModifier m)
    {
        if (this.modifiers.containsKey(m.func_111167_a())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        this.modifiers.put(m.func_111167_a(), m);
    }

    public void func_111124_b(AttributeModifier m) { this.modifiers.remove(m.func_111167_a()); }
    public void func_188479_b(UUID uuid) { this.modifiers.remove(uuid); }
    public void func_142049_d() { this.modifiers.clear(); }

    /** base, plus op-0 amounts; times (1 + sum of op-1); times each (1 + op-2); clamped by the attribute. */
    public double func_111126_e()
    {
        // Only this instance's own modifiers count here. Vanilla 1.12.2 also adds the modifiers
        // held by its parent attributes' instances in the same map, and caches the result until
        // something changes.
        double base = this.baseValue;
        for (AttributeModifier m : this.func_111130_a(0)) base += m.func_111164_d();
        double value = base;
        for (AttributeModifier m : this.func_111130_a(1)) value += base * m.func_111164_d();
        for (AttributeModifier m : this.func_111130_a(2)) value *= 1.0D + m.func_111164_d();
        return this.genericAttribute.func_111109_a(value);
    }
}
