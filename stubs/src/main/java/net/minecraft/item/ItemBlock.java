// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.world.BlockEvent;

public class ItemBlock extends Item
{
    protected final Block field_150939_a;

    public ItemBlock(Block block)
    {
        this.field_150939_a = block;
        // The real constructor only stores the block; this stub also records it in BLOCK_TO_ITEM,
        // keeping the first ItemBlock made for each block.
        if (block != null && !BLOCK_TO_ITEM.containsKey(block))
            BLOCK_TO_ITEM.put(block, this);
    }

    public Block func_179223_d() { return this.field_150939_a; }

    /** Places the block against the clicked face (or into the clicked block when it is replaceable). */
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        Block clicked = worldIn.func_180495_p(pos).func_177230_c();
        if (!clicked.func_176200_f(worldIn, pos))
            pos = pos.func_177972_a(facing);

        ItemStack stack = player.func_184586_b(hand);
        Block block = this.func_179223_d();
        if (stack.func_190926_b() || !player.func_175151_a(pos, facing, stack) || !worldIn.func_190527_a(block, pos, false, facing, player))
            return EnumActionResult.FAIL;

        int meta = this.func_77647_b(stack.func_77960_j());
        IBlockState state = block.func_180642_a(worldIn, pos, facing, hitX, hitY, hitZ, meta, player);
        IBlockState replaced = worldIn.func_180495_p(pos);
        if (worldIn.func_180501_a(pos, state, 11))
        {
            // Forge's PlaceEvent; canceling puts the replaced state back and keeps the item.
            IBlockState against = worldIn.func_180495_p(pos.func_177972_a(facing.func_176734_d()));
            BlockEvent.PlaceEvent event = new BlockEvent.PlaceEvent(new BlockSnapshot(worldIn, pos, replaced), against, player, hand);
            if (MinecraftForge.EVENT_BUS.post(event))
            {
                worldIn.func_180501_a(pos, replaced, 3);
                return EnumActionResult.FAIL;
            }
            // The stack's BlockEntityTag is merged into the new tile's data, which keeps its place
            TileEntity tile = worldIn.func_175625_s(pos);
            NBTTagCompound tag = stack.func_179543_a("BlockEntityTag");
            // In the game this merge is skipped for tile entities that only operators may set when
            // the player is not an operator; this stub merges whenever a tile and tag exist.
            if (tile != null && tag != null)
            {
                NBTTagCompound data = tile.func_189515_b(new NBTTagCompound());
                data.func_179237_a(tag);
                data.func_74768_a("x", pos.func_177958_n());
                data.func_74768_a("y", pos.func_177956_o());
                data.func_74768_a("z", pos.func_177952_p());
                tile.func_145839_a(data);
                tile.func_70296_d();
            }
            IBlockState placed = worldIn.func_180495_p(pos);
            if (placed.func_177230_c() == block)
                block.func_180633_a(worldIn, pos, placed, player, stack);
            // The real item plays the block's place sound before shrinking the stack; this stub
            // plays none.
            stack.func_190918_g(1);
        }
        return EnumActionResult.SUCCESS;
    }

    public String func_77667_c(ItemStack stack) { return this.func_179223_d().func_149739_a(); }

    public String func_77658_a() { return this.func_179223_d().func_149739_a(); }
}
