// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item;

/**
 * Extends plain Item here, so unlike the real ItemFishFood, which is food, it has no hunger or
 * saturation values.
 */
public class ItemFishFood extends Item
{
    private final boolean cooked;

    public ItemFishFood(boolean cooked)
    {
        this.cooked = cooked;
        this.func_77627_a(true);
    }

    public String func_77667_c(ItemStack stack)
    {
        FishType type = FishType.byMeta(stack.func_77960_j());
        return this.func_77658_a() + "." + type.name + "." + (this.cooked && type.cookable ? "cooked" : "raw");
    }

    public static enum FishType
    {
        COD(0, "cod", true),
        SALMON(1, "salmon", true),
        CLOWNFISH(2, "clownfish", false),
        PUFFERFISH(3, "pufferfish", false);

        private final int meta;
        private final String name;
        private final boolean cookable;

        private FishType(int meta, String name, boolean cookable)
        {
            this.meta = meta;
            this.name = name;
            this.cookable = cookable;
        }

        public int func_150976_a() { return this.meta; }

        public boolean func_150973_i() { return this.cookable; }

        static FishType byMeta(int meta)
        {
            for (FishType type : values())
                if (type.meta == meta) return type;
            return COD;
        }
    }
}
