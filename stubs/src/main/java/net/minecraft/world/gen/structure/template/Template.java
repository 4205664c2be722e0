// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.gen.structure.template;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.StructureBoundingBox;

/** A saved piece of the world (structure .nbt format): its size and its blocks with their tile data. */
public class Template
{
    private final List<BlockInfo> blocks = new ArrayList<BlockInfo>();
    private BlockPos size = BlockPos.field_177992_a;

    public BlockPos func_186259_a() { return this.size; }

    public BlockPos func_186257_a(Rotation rotation)
    {
        switch (rotation)
        {
            case COUNTERCLOCKWISE_90:
            case CLOCKWISE_90: return new BlockPos(this.size.func_177952_p(), this.size.func_177956_o(), this.size.func_177958_n());
            default: return this.size;
        }
    }

    public static BlockPos func_186266_a(PlacementSettings settings, BlockPos pos)
    {
        int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
        if (settings.func_186212_b() == Mirror.LEFT_RIGHT) z = -z;
        else if (settings.func_186212_b() == Mirror.FRONT_BACK) x = -x;
        switch (settings.func_186215_c())
        {
            case COUNTERCLOCKWISE_90: return new BlockPos(z, y, -x);
            case CLOCKWISE_90: return new BlockPos(-z, y, x);
            case CLOCKWISE_180: return new BlockPos(-x, y, -z);
            default: return new BlockPos(x, y, z);
        }
    }

    public void func_186260_a(World worldIn, BlockPos pos, PlacementSettings placementIn) { this.func_189962_a(worldIn, pos, placementIn, 2); }

    /** Sets the blocks (mirrored and rotated) from the position, inside the settings' box, then their tile data. */
    public void func_189962_a(World worldIn, BlockPos pos, PlacementSettings placementIn, int flags)
    {
        // Only blocks are placed: entities are neither read nor spawned, the settings' entity flag
        // is unused, and no neighbor-update pass follows, whereas the game also places entities
        // unless told to ignore them and then notifies neighbors of the placed blocks.
        if (this.blocks.isEmpty() || this.size.func_177958_n() < 1 || this.size.func_177956_o() < 1 || this.size.func_177952_p() < 1) return;
        Block skip = placementIn.func_186219_f();
        StructureBoundingBox box = placementIn.func_186213_g();
        for (BlockInfo info : this.blocks)
        {
            // Only the replaced block is filtered; the game by default also leaves out structure
            // blocks and passes each block through a processor first.
            if (skip != null && info.field_186243_b.func_177230_c() == skip) continue;
            BlockPos p = func_186266_a(placementIn, info.field_186242_a).func_177971_a(pos);
            if (box != null && !box.func_175898_b(p)) continue;
            IBlockState state = info.field_186243_b.func_185902_a(placementIn.func_186212_b()).func_185907_a(placementIn.func_186215_c());
            if (info.field_186244_c != null)
            {
                TileEntity old = worldIn.func_175625_s(p);
                if (old instanceof net.minecraft.inventory.IInventory) ((net.minecraft.inventory.IInventory)old).func_174888_l();
                // The barrier goes in whenever the block carries tile data; the game places it
                // only when a tile entity already stands there.
                worldIn.func_180501_a(p, Blocks.field_180401_cv.func_176223_P(), 4);
            }
            if (worldIn.func_180501_a(p, state, flags) && info.field_186244_c != null)
            {
                TileEntity te = worldIn.func_175625_s(p);
                if (te != null)
                {
                    NBTTagCompound tag = info.field_186244_c.func_74737_b();
                    tag.func_74768_a("x", p.func_177958_n());
                    tag.func_74768_a("y", p.func_177956_o());
                    tag.func_74768_a("z", p.func_177952_p());
                    te.func_145839_a(tag);
                    te.func_189668_a(placementIn.func_186212_b());
                    te.func_189667_a(placementIn.func_186215_c());
                }
            }
        }
    }

    public void func_186256_b(NBTTagCompound compound)
    {
        this.blocks.clear();
        NBTTagList sizeTag = compound.func_150295_c("size", 3);
        this.size = sizeTag.func_74745_c() == 3 ? new BlockPos(intAt(sizeTag, 0), intAt(sizeTag, 1), intAt(sizeTag, 2)) : BlockPos.field_177992_a;
        NBTTagList paletteTag = compound.func_150295_c("palette", 10);
        List<IBlockState> palette = new ArrayList<IBlockState>();
        for (int i = 0; i < paletteTag.func_74745_c(); ++i) palette.add(readState(paletteTag.func_150305_b(i)));
        NBTTagList blocksTag = compound.func_150295_c("blocks", 10);
        for (int i = 0; i < blocksTag.func_74745_c(); ++i)
        {
            NBTTagCompound b = blocksTag.func_150305_b(i);
            NBTTagList posTag = b.func_150295_c("pos", 3);
            BlockPos p = new BlockPos(intAt(posTag, 0), intAt(posTag, 1), intAt(posTag, 2));
            int idx = b.func_74762_e("state");
            IBlockState state = idx >= 0 && idx < palette.size() ? palette.get(idx) : Blocks.field_150350_a.func_176223_P();
            this.blocks.add(new BlockInfo(p, state, b.func_74764_b("nbt") ? b.func_74775_l("nbt") : null));
        }
    }

    private static int intAt(NBTTagList list, int i) { return ((net.minecraft.nbt.NBTTagInt)list.func_179238_g(i)).func_150287_d(); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static IBlockState readState(NBTTagCompound tag)
    {
        Block block = Block.field_149771_c.func_82594_a(new ResourceLocation(tag.func_74779_i("Name")));
        if (block == null) return Blocks.field_150350_a.func_176223_P();
        IBlockState state = block.func_176223_P();
        if (tag.func_150297_b("Properties", 10))
        {
            NBTTagCompound props = tag.func_74775_l("Properties");
            for (String key : props.func_150296_c())
            {
                IProperty prop = block.func_176194_O().func_185920_a(key);
                if (prop == null) continue;
                com.google.common.base.Optional value = prop.func_185929_b(props.func_74779_i(key));
                if (value.isPresent()) state = state.func_177226_a(prop, (Comparable)value.get());
            }
        }
        return state;
    }

    public static class BlockInfo
    {
        public final BlockPos field_186242_a;
        public final IBlockState field_186243_b;
        @Nullable public final NBTTagCompound field_186244_c;

        public BlockInfo(BlockPos posIn, IBlockState stateIn, @Nullable NBTTagCompound tileentityDataIn)
        {
            this.field_186242_a = posIn;
            this.field_186243_b = stateIn;
            this.field_186244_c = tileentityDataIn;
        }
    }
}
