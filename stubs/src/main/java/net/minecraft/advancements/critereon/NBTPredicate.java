// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.advancements.critereon;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class NBTPredicate
{
    public static final NBTPredicate field_193479_a = new NBTPredicate(null);
    @Nullable private final NBTTagCompound tag;

    public NBTPredicate(@Nullable NBTTagCompound tagIn) { this.tag = tagIn; }

    public boolean func_193475_a(ItemStack stack) { return this == field_193479_a || this.func_193477_a(stack.func_77978_p()); }


    public boolean func_193478_a(Entity entity)
    {
        if (this == field_193479_a) return true;
        NBTTagCompound data = entity.func_189511_e(new NBTTagCompound());
        if (entity instanceof EntityPlayer)
        {
            ItemStack held = ((EntityPlayer)entity).field_71071_by.func_70448_g();
            if (!held.func_190926_b()) data.func_74782_a("SelectedItem", held.func_77955_b(new NBTTagCompound()));
        }
        return this.func_193477_a(data);
    }

    public boolean func_193477_a(@Nullable NBTBase nbt)
    {
        if (nbt == null) return this == field_193479_a;
        return this.tag == null || matches(this.tag, nbt);
    }

    /** Every key of the expected compound must match in the actual one; every element of an expected list must match some actual element. */
    private static boolean matches(@Nullable NBTBase expected, @Nullable NBTBase actual)
    {
        if (expected == actual || expected == null) return true;
        if (actual == null || expected.getClass() != actual.getClass()) return false;
        if (expected instanceof NBTTagCompound)
        {
            NBTTagCompound e = (NBTTagCompound)expected, a = (NBTTagCompound)actual;
            for (String key : e.func_150296_c())
                if (!matches(e.func_74781_a(key), a.func_74781_a(key))) return false;
            return true;
        }
        if (expected instanceof NBTTagList)
        {
            NBTTagList e = (NBTTagList)expected, a = (NBTTagList)actual;
            if (e.func_74745_c() == 0) return a.func_74745_c() == 0;
            for (int i = 0; i < e.func_74745_c(); ++i)
            {
                boolean found = false;
                for (int j = 0; j < a.func_74745_c() && !found; ++j) found = matches(e.func_179238_g(i), a.func_179238_g(j));
                if (!found) return false;
            }
            return true;
        }
        return expected.equals(actual);
    }
}
