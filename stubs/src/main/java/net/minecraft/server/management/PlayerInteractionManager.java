// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.server.management;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerDestroyItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;

/** A server player's block and item actions: break a block, use an item, right-click a block. */
public class PlayerInteractionManager
{
    public World field_73092_a;
    public EntityPlayerMP field_73090_b;

    public PlayerInteractionManager(World worldIn)
    {
        this.field_73092_a = worldIn;
    }

    public boolean func_73083_d() { return this.field_73090_b.field_71075_bZ.field_75098_d; }

    /**
     * Breaks the block (Forge's BreakEvent first; canceling keeps it). Outside creative the held item wears and
     * the block drops its items. Harvest levels of tools are not modelled: every block drops.
     */
    public boolean func_180237_b(BlockPos pos)
    {
        IBlockState state = this.field_73092_a.func_180495_p(pos);
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) return false;
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(this.field_73092_a, pos, state, this.field_73090_b)))
            return false;
        TileEntity tile = this.field_73092_a.func_175625_s(pos);
        boolean creative = this.func_73083_d();
        ItemStack held = this.field_73090_b.func_184614_ca();
        ItemStack heldCopy = held.func_190926_b() ? ItemStack.field_190927_a : held.func_77946_l();
        if (!creative && !held.func_190926_b())
        {
            held.func_179548_a(this.field_73092_a, state, pos, this.field_73090_b);
            if (held.func_190926_b()) MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(this.field_73090_b, heldCopy, EnumHand.MAIN_HAND));
        }
        block.func_176208_a(this.field_73092_a, pos, state, this.field_73090_b);
        boolean removed = this.field_73092_a.func_175698_g(pos);
        if (removed && !creative)
            block.func_180657_a(this.field_73092_a, this.field_73090_b, pos, state, tile, heldCopy);
        return removed;
    }

    /** Uses the held item in the air; the result replaces the held stack (creative keeps count and damage). */
    public EnumActionResult func_187251_a(EntityPlayer player, World worldIn, ItemStack stack, EnumHand hand)
    {
        if (stack.func_190926_b()) return EnumActionResult.PASS;
        int count = stack.func_190916_E();
        int meta = stack.func_77960_j();
        ItemStack before = stack.func_77946_l();
        ActionResult<ItemStack> result = stack.func_77957_a(worldIn, player, hand);
        ItemStack out = result.func_188398_b();
        if (out == stack && out.func_190916_E() == count && out.func_77988_m() <= 0 && out.func_77960_j() == meta)
            return result.func_188397_a();
        if (result.func_188397_a() == EnumActionResult.FAIL && out.func_77988_m() > 0 && !player.func_184587_cr())
            return result.func_188397_a();
        player.func_184611_a(hand, out);
        if (this.func_73083_d())
        {
            out.func_190920_e(count);
            if (out.func_77984_f()) out.func_77964_b(meta);
        }
        if (out.func_190926_b())
        {
            MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(player, before, hand));
            player.func_184611_a(hand, ItemStack.field_190927_a);
        }
        return result.func_188397_a();
    }

    /**
     * Right-click on a block: the block's own action first (unless sneaking with something in hand), then the
     * held item's use on the block. Creative keeps the stack's count and damage.
     */
    public EnumActionResult func_187250_a(EntityPlayer player, World worldIn, ItemStack stack, EnumHand hand, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, pos))) return EnumActionResult.FAIL;
        boolean handsEmpty = player.func_184614_ca().func_190926_b() && player.func_184592_cb().func_190926_b();
        if (!player.func_70093_af() || handsEmpty)
        {
            IBlockState state = worldIn.func_180495_p(pos);
            if (state.func_177230_c().func_180639_a(worldIn, pos, state, player, hand, facing, hitX, hitY, hitZ))
                return EnumActionResult.SUCCESS;
        }
        if (stack.func_190926_b()) return EnumActionResult.PASS;
        int count = stack.func_190916_E();
        int meta = stack.func_77960_j();
        ItemStack before = stack.func_77946_l();
        EnumActionResult result = stack.func_179546_a(player, worldIn, pos, hand, facing, hitX, hitY, hitZ);
        if (!this.func_73083_d() && player.func_184586_b(hand).func_190926_b()) MinecraftForge.EVENT_BUS.post(new PlayerDestroyItemEvent(player, before, hand));
        if (this.func_73083_d())
        {
            stack.func_190920_e(count);
            stack.func_77964_b(meta);
        }
        return result;
    }

    public void func_73080_a(World worldIn) { this.field_73092_a = worldIn; }
}
