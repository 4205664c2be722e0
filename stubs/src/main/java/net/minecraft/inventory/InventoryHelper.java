// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.inventory;

import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class InventoryHelper
{
    private static final Random RANDOM = new Random();

    /** Drops every stack of the inventory as item entities at the block. */
    public static void func_180175_a(World worldIn, BlockPos pos, IInventory inventory)
    {
        for (int i = 0; i < inventory.func_70302_i_(); ++i)
        {
            ItemStack stack = inventory.func_70301_a(i);
            if (!stack.func_190926_b())
                func_180173_a(worldIn, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), stack);
        }
    }

    public static void func_180173_a(World worldIn, double x, double y, double z, ItemStack stack)
    {
        if (stack.func_190926_b()) return;
        double dx = RANDOM.nextFloat() * 0.8D + 0.1D;
        double dy = RANDOM.nextFloat() * 0.8D + 0.1D;
        double dz = RANDOM.nextFloat() * 0.8D + 0.1D;
        // The stack leaves as one item entity here; Minecraft splits it into entities of 10 to 30
        // items until none is left.
        EntityItem item = new EntityItem(worldIn, x + dx, y + dy, z + dz, stack.func_77946_l());
        item.field_70159_w = RANDOM.nextGaussian() * 0.05D;
        item.field_70181_x = RANDOM.nextGaussian() * 0.05D + 0.2D;
        item.field_70179_y = RANDOM.nextGaussian() * 0.05D;
        worldIn.func_72838_d(item);
        stack.func_190920_e(0);
    }
}
