// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item;

public class ItemDye extends Item
{
    public ItemDye()
    {
        this.func_77627_a(true);
        this.func_77656_e(0);
    }

    public String func_77667_c(ItemStack stack)
    {
        return super.func_77658_a() + "." + EnumDyeColor.func_176766_a(stack.func_77960_j()).func_176762_d();
    }

    public int func_77647_b(int damage) { return damage; }
}
