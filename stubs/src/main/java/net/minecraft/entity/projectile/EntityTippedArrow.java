// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.projectile;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** The plain arrow (its potion effects are not stood in for). */
public class EntityTippedArrow extends EntityArrow
{
    public EntityTippedArrow(World worldIn, double x, double y, double z) { super(worldIn, x, y, z); }

    protected ItemStack func_184550_j() { return new ItemStack(Items.field_151032_g); }
}
