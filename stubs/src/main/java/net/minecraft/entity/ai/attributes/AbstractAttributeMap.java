// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.ai.attributes;

import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public abstract class AbstractAttributeMap
{
    protected final Map<IAttribute, IAttributeInstance> attributes = new LinkedHashMap<IAttribute, IAttributeInstance>();
    /**
     * Names are matched exactly here, case included; vanilla 1.12.2 keys this map by lower-cased
     * name, so its lookups by name ignore case.
     */
    protected final Map<String, IAttributeInstance> attributesByName = new LinkedHashMap<String, IAttributeInstance>();

    @Nullable public IAttributeInstance func_111151_a(IAttribute attribute) { return this.attributes.get(attribute); }
    @Nullable public IAttributeInstance func_111152_a(String name) { return this.attributesByName.get(name); }

    public IAttributeInstance func_111150_b(IAttribute attribute)
    {
        if (this.attributesByName.containsKey(attribute.func_111108_a())) throw new IllegalArgumentException("Attribute is already registered!");
        IAttributeInstance instance = this.func_180376_c(attribute);
        this.attributesByName.put(attribute.func_111108_a(), instance);
        this.attributes.put(attribute, instance);
        return instance;
    }

    protected abstract IAttributeInstance func_180376_c(IAttribute attribute);

    public Collection<IAttributeInstance> func_111146_a() { return this.attributesByName.values(); }

    public void func_111148_a(Multimap<String, AttributeModifier> modifiers)
    {
        for (Map.Entry<String, AttributeModifier> e : modifiers.entries())
        {
            IAttributeInstance i = this.func_111152_a(e.getKey());
            if (i != null) i.func_111124_b(e.getValue());
        }
    }

    public void func_111147_b(Multimap<String, AttributeModifier> modifiers)
    {
        for (Map.Entry<String, AttributeModifier> e : modifiers.entries())
        {
            IAttributeInstance i = this.func_111152_a(e.getKey());
            if (i != null)
            {
                i.func_111124_b(e.getValue());
                i.func_111121_a(e.getValue());
            }
        }
    }
}
