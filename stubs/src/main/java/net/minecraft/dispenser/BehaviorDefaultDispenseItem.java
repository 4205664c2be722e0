// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.dispenser;

import net.minecraft.block.BlockDispenser;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

/** Drops one item of the stack out of the dispenser's face as an item entity. */
public class BehaviorDefaultDispenseItem implements IBehaviorDispenseItem
{
    public final ItemStack func_82482_a(IBlockSource source, ItemStack stack)
    {
        ItemStack rest = this.func_82487_b(source, stack);
        this.func_82485_a(source);
        this.func_82489_a(source, source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a));
        return rest;
    }

    protected ItemStack func_82487_b(IBlockSource source, ItemStack stack)
    {
        EnumFacing facing = source.func_189992_e().func_177229_b(BlockDispenser.field_176441_a);
        IPosition pos = BlockDispenser.func_149939_a(source);
        ItemStack one = stack.func_77979_a(1);
        func_82486_a(source.func_82618_k(), one, 6, facing, pos);
        return stack;
    }

    public static void func_82486_a(World worldIn, ItemStack stack, int speed, EnumFacing facing, IPosition position)
    {
        double x = position.func_82615_a();
        double y = position.func_82617_b();
        double z = position.func_82616_c();
        y -= facing.func_176740_k() == EnumFacing.Axis.Y ? 0.125D : 0.15625D;
        EntityItem item = new EntityItem(worldIn, x, y, z, stack);
        double d = worldIn.field_73012_v.nextDouble() * 0.1D + 0.2D;
        item.field_70159_w = facing.func_82601_c() * d + worldIn.field_73012_v.nextGaussian() * 0.0075D * speed;
        item.field_70181_x = 0.2D + worldIn.field_73012_v.nextGaussian() * 0.0075D * speed;
        item.field_70179_y = facing.func_82599_e() * d + worldIn.field_73012_v.nextGaussian() * 0.0075D * speed;
        worldIn.func_72838_d(item);
    }

    protected void func_82485_a(IBlockSource source) { source.func_82618_k().func_175718_b(1000, source.func_180699_d(), 0); }

    /**
     * Passes the facing's index as the particle data, whereas vanilla sends (offsetX + 1) +
     * (offsetZ + 1) * 3.
     */
    protected void func_82489_a(IBlockSource source, EnumFacing facingIn) { source.func_82618_k().func_175718_b(2000, source.func_180699_d(), facingIn.func_176745_a()); }
}
