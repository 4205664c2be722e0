// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** A block in sixteen dye colours (the colour is the metadata). */
public class BlockColored extends Block
{
    public static final PropertyEnum<EnumDyeColor> field_176581_a = PropertyEnum.<EnumDyeColor>func_177709_a("color", EnumDyeColor.class);

    public BlockColored(Material materialIn)
    {
        super(materialIn);
        // This stub sets no creative tab, unlike Minecraft, whose constructor also puts coloured
        // blocks in the building-blocks tab.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176581_a, EnumDyeColor.WHITE));
    }

    public int func_180651_a(IBlockState state) { return state.func_177229_b(field_176581_a).func_176765_a(); }

    public MapColor func_180659_g(IBlockState state, IBlockAccess worldIn, BlockPos pos) { return MapColor.func_193558_a(state.func_177229_b(field_176581_a)); }

    public IBlockState func_176203_a(int meta) { return this.func_176223_P().func_177226_a(field_176581_a, EnumDyeColor.func_176764_b(meta)); }

    public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176581_a).func_176765_a(); }

    protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] {field_176581_a}); }
}
