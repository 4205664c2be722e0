// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.entity.passive;

import java.util.Random;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntitySheep extends EntityAnimal
{
    private EnumDyeColor fleeceColor = EnumDyeColor.WHITE;
    private boolean sheared;

    public EntitySheep(World worldIn)
    {
        super(worldIn);
        this.func_70105_a(0.9F, 1.3F);
    }

    /** The colour a sheep of this dye shows, as RGB fractions (white a little greyed, others at 3/4). */
    public static float[] func_175513_a(EnumDyeColor dyeColor)
    {
        float[] c = dyeColor.func_193349_f();
        if (dyeColor == EnumDyeColor.WHITE) return new float[] { 0.9019608F, 0.9019608F, 0.9019608F };
        return new float[] { c[0] * 0.75F, c[1] * 0.75F, c[2] * 0.75F };
    }

    protected void func_184651_r()
    {
        // Unlike the game, no mate, panic, tempt, follow-parent or eat-grass task is added, so a
        // sheared stub sheep never regrows wool by grazing.
        this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
        this.field_70714_bg.func_75776_a(6, new EntityAIWanderAvoidWater(this, 1.0D));
        this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
        this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
    }

    protected void func_110147_ax()
    {
        super.func_110147_ax();
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(8.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.23000000417232513D);
    }

    public EnumDyeColor func_175509_cj() { return this.fleeceColor; }
    public void func_175512_b(EnumDyeColor color) { this.fleeceColor = color; }
    public boolean func_70892_o() { return this.sheared; }
    public void func_70893_e(boolean sheared) { this.sheared = sheared; }

    public static EnumDyeColor func_175510_a(Random random)
    {
        int i = random.nextInt(100);
        if (i < 5) return EnumDyeColor.BLACK;
        if (i < 10) return EnumDyeColor.GRAY;
        if (i < 15) return EnumDyeColor.SILVER;
        if (i < 18) return EnumDyeColor.BROWN;
        return random.nextInt(500) == 0 ? EnumDyeColor.PINK : EnumDyeColor.WHITE;
    }

    public EntitySheep func_90011_a(EntityAgeable ageable)
    {
        EntitySheep child = new EntitySheep(this.field_70170_p);
        // The game mixes both parents' dyes for the lamb; this picks one parent's colour at
        // random, or this one's if the mate is not a sheep.
        child.func_175512_b(this.field_70146_Z.nextBoolean() || !(ageable instanceof EntitySheep) ? this.fleeceColor : ((EntitySheep)ageable).fleeceColor);
        return child;
    }

    public void func_70014_b(NBTTagCompound c)
    {
        super.func_70014_b(c);
        c.func_74757_a("Sheared", this.sheared);
        c.func_74774_a("Color", (byte)this.fleeceColor.func_176765_a());
    }

    public void func_70037_a(NBTTagCompound c)
    {
        super.func_70037_a(c);
        this.sheared = c.func_74767_n("Sheared");
        this.fleeceColor = EnumDyeColor.func_176764_b(c.func_74771_c("Color"));
    }
}
