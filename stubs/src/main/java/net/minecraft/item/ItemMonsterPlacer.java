// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.item;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class ItemMonsterPlacer extends Item
{
    /** The entity id stored in the stack's "EntityTag", or null. */
    @Nullable
    public static ResourceLocation func_190908_h(ItemStack stack)
    {
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || !tag.func_150297_b("EntityTag", 10)) return null;
        NBTTagCompound entityTag = tag.func_74775_l("EntityTag");
        if (!entityTag.func_150297_b("id", 8)) return null;
        String id = entityTag.func_74779_i("id");
        return id.isEmpty() ? null : new ResourceLocation(id);
    }

    public static void func_185078_a(ItemStack stack, ResourceLocation entityId)
    {
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        NBTTagCompound entityTag = tag.func_150297_b("EntityTag", 10) ? tag.func_74775_l("EntityTag") : new NBTTagCompound();
        entityTag.func_74778_a("id", entityId.toString());
        tag.func_74782_a("EntityTag", entityTag);
        stack.func_77982_d(tag);
    }

    /** Merges the stack's "EntityTag" into the entity's saved data (keeping its UUID), on the server. */
    public static void func_185079_a(World worldIn, @Nullable EntityPlayer player, ItemStack stack, @Nullable Entity target)
    {
        // Unlike the real method, this stub has no check that stops non-operator players from
        // applying data to entities that ignore item entity data.
        if (worldIn.field_72995_K || target == null) return;
        NBTTagCompound tag = stack.func_77978_p();
        if (tag == null || !tag.func_150297_b("EntityTag", 10)) return;
        NBTTagCompound data = target.func_189511_e(new NBTTagCompound());
        UUID uuid = target.func_110124_au();
        data.func_179237_a(tag.func_74775_l("EntityTag"));
        target.func_184221_a(uuid);
        target.func_70020_e(data);
    }
}
