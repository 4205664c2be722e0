// Stand-in for the host (Baubles API), written for this project.
package baubles.api.inv;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;

import baubles.api.cap.IBaublesItemHandler;

/** The bauble slots seen as an IInventory (for container slots). */
public class BaublesInventoryWrapper implements net.minecraft.inventory.IInventory
{
    private final IBaublesItemHandler handler;
    private final EntityPlayer player;

    public BaublesInventoryWrapper(IBaublesItemHandler handler)
    {
        this(handler, null);
    }

    public BaublesInventoryWrapper(IBaublesItemHandler handler, EntityPlayer player)
    {
        this.handler = handler;
        this.player = player;
    }

    public String func_70005_c_()
    {
        return "BaublesInventory";
    }

    public boolean func_145818_k_()
    {
        return false;
    }

    public ITextComponent func_145748_c_()
    {
        return new TextComponentString(func_70005_c_());
    }

    public int func_70302_i_()
    {
        return handler.getSlots();
    }

    public boolean func_191420_l()
    {
        for (int i = 0; i < handler.getSlots(); i++)
            if (!handler.getStackInSlot(i).func_190926_b())
                return false;
        return true;
    }

    public ItemStack func_70301_a(int index)
    {
        return handler.getStackInSlot(index);
    }

    public ItemStack func_70298_a(int index, int count)
    {
        return handler.extractItem(index, count, false);
    }

    public ItemStack func_70304_b(int index)
    {
        ItemStack out = handler.getStackInSlot(index);
        handler.setStackInSlot(index, ItemStack.field_190927_a);
        return out;
    }

    public void func_70299_a(int index, ItemStack stack)
    {
        handler.setStackInSlot(index, stack);
    }

    public int func_70297_j_()
    {
        return 1;
    }

    public void func_70296_d()
    {
    }

    public boolean func_70300_a(EntityPlayer player)
    {
        return true;
    }

    public void func_174889_b(EntityPlayer player)
    {
    }

    public void func_174886_c(EntityPlayer player)
    {
    }

    public boolean func_94041_b(int index, ItemStack stack)
    {
        return handler.isItemValidForSlot(index, stack, player);
    }

    public int func_174887_a_(int id)
    {
        return 0;
    }

    public void func_174885_b(int id, int value)
    {
    }

    public int func_174890_g()
    {
        return 0;
    }

    public void func_174888_l()
    {
        for (int i = 0; i < handler.getSlots(); i++)
            handler.setStackInSlot(i, ItemStack.field_190927_a);
    }
}
