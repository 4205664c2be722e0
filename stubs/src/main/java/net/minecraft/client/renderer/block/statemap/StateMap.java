// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.renderer.block.statemap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;

/** Maps each state to blockname#prop=value,... leaving out the ignored properties. */
public class StateMap implements IStateMapper
{
    private final List<IProperty<?>> ignored;

    private StateMap(List<IProperty<?>> ignored) { this.ignored = ignored; }

    @Override
    public Map<IBlockState, ModelResourceLocation> func_178130_a(Block block)
    {
        Map<IBlockState, ModelResourceLocation> map = new LinkedHashMap<IBlockState, ModelResourceLocation>();
        for (IBlockState state : block.func_176194_O().func_177619_a())
            map.put(state, new ModelResourceLocation(block.getRegistryName(), variantOf(state)));
        return map;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private String variantOf(IBlockState state)
    {
        Map<String, String> parts = new TreeMap<String, String>();
        for (IProperty property : state.func_177228_b().keySet())
            if (!this.ignored.contains(property))
                parts.put(property.func_177701_a(), property.func_177702_a((Comparable)state.func_177229_b(property)));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : parts.entrySet())
        {
            if (sb.length() > 0) sb.append(',');
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.length() == 0 ? "normal" : sb.toString();
    }

    /**
     * Only ignore exists here; vanilla's builder also has withName and withSuffix to choose the
     * model file from a property.
     */
    public static class Builder
    {
        private final List<IProperty<?>> ignored = new ArrayList<IProperty<?>>();

        /** ignore */
        public Builder func_178442_a(IProperty<?>... properties)
        {
            this.ignored.addAll(Arrays.asList(properties));
            return this;
        }

        /** build */
        public StateMap func_178441_a() { return new StateMap(this.ignored); }
    }
}
