/*
 * Defines a large hostile mob with a random horn count from 0 to 3, a belly flag and a colour from
 * 0 to 2. These values are kept in the data manager and saved to NBT, with horns saved as two
 * boolean bits. Its targeting keeps the current target unless the offered one has less health, or
 * the offered one is null. Spawning needs a difficulty other than peaceful, a valid mob light
 * level and open sky. The ogre also turns down armour items when the parent would otherwise accept
 * them.
 */
package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.entity.inter.IOddityInfo;
import com.prinedor.variousoddities.utility.DataHelper;

import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.IEntityLivingData;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIAttackMelee;
import net.minecraft.entity.ai.EntityAINearestAttackableTarget;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.World;

public class EntityOgre extends EntityOddity implements IOddityInfo
{
	private static final DataParameter<Integer> HORNS = EntityDataManager.func_187226_a(EntityOgre.class, DataSerializers.field_187192_b);
	public static final DataParameter<Byte> BELLY = EntityDataManager.func_187226_a(EntityOgre.class, DataSerializers.field_187191_a);
	public static final DataParameter<Integer> COLOR = EntityDataManager.func_187226_a(EntityOgre.class, DataSerializers.field_187192_b);

	public EntityOgre(World worldIn)
	{
		super(worldIn);
		this.func_70105_a(1.8F, 4.1F);
	}

	public void func_70088_a()
	{
		super.func_70088_a();

		// Each of the three looks is picked at random when the entity is created and can later be
		// replaced by values read from NBT.
		func_184212_Q().func_187214_a(HORNS, field_70146_Z.nextInt(4));
		DataHelper.Booleans.registerBooleanByte(func_184212_Q(), BELLY, field_70146_Z.nextBoolean());
		func_184212_Q().func_187214_a(COLOR, field_70146_Z.nextInt(3));
	}

    public void initBaseAI()
    {
        this.field_70714_bg.func_75776_a(1, new EntityAIAttackMelee(this, 1.0D, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntitySheep.class, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityCow.class, true));
        this.field_70715_bh.func_75776_a(2, new EntityAINearestAttackableTarget(this, EntityPlayer.class, true));
    }
    
    protected void func_110147_ax()
    {
        super.func_110147_ax();
        // Three base attribute values are set after the parent's attributes are registered;
        // setting them before that call could be overwritten.
        this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(50.0D);
        this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
        this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(11.0D);
	}
    
	public EnumCreatureType getCreatureType() { return EnumCreatureType.MONSTER; }
	
	public int getHornCount()
	{
		return func_184212_Q().func_187225_a(HORNS);
	}

	public void setHornCount(int par1Int)
	{
		// Non-negative input is folded into 0–3, so 5 becomes 1.
		func_184212_Q().func_187227_b(HORNS, par1Int % 4);
	}

	public void readHorns(NBTTagCompound compound)
	{
		// The horn count is stored as two bits. For example, 2 is saved as `HORNS 1`=false and
		// `HORNS 2`=true, and reading gives 0+2=2.
		int bit1 = compound.func_74767_n("HORNS 1") ? 1 : 0;
		int bit2 = compound.func_74767_n("HORNS 2") ? 2 : 0;
		setHornCount(bit1 + bit2);
	}

	public void writeHorns(NBTTagCompound compound)
	{
		compound.func_74757_a("HORNS 1", getHornCount() % 2 == 1);
		compound.func_74757_a("HORNS 2", getHornCount() >= 2);
	}
	
	public boolean getBelly()
	{
		return DataHelper.Booleans.getBooleanByte(func_184212_Q(), BELLY);
	}
	
	public void setBelly(boolean par1Bool)
	{
		DataHelper.Booleans.setBooleanByte(func_184212_Q(), par1Bool, BELLY);
	}
	
	public int getColor()
	{
		return func_184212_Q().func_187225_a(COLOR);
	}
	
	public void setColor(int par1Int)
	{
		// The colour is folded into 0–2, so 4 becomes 1.
		func_184212_Q().func_187227_b(COLOR, par1Int % 3);
	}

	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);

		writeHorns(compound);
		compound.func_74757_a("BELLY", getBelly());
		compound.func_74768_a("COLOR", getColor());
	}

	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);

		// Horns, belly and colour are read with no check that the keys exist. The library's
		// defaults of false and 0 therefore replace the random values when a key is missing.
		readHorns(compound);
		setBelly(compound.func_74767_n("BELLY"));
		setColor(compound.func_74762_e("COLOR"));
	}
	
	public List<EnumOddityInfo> getOptions()
	{
		return Arrays.asList(EnumOddityInfo.HOLD_ITEMS, EnumOddityInfo.WEAR_ARMOUR, EnumOddityInfo.DISPLAY_OPTIONS, EnumOddityInfo.IS_BIPED);
	}
	
	@Nullable
	protected ResourceLocation func_184647_J()
	{
		return LootTableHandler.ENTITIES_OGRE;
	}
	
	public void func_70624_b(@Nullable EntityLivingBase targetIn)
	{
		// Prioritize most hurt target
		if(this.func_70638_az() != null)
		{
			// For example, with a current target at 12 health, an offer at 8 is taken and an offer
			// at 15 is ignored. A null offer always clears the target.
			if(targetIn == null || targetIn.func_110143_aJ() < this.func_70638_az().func_110143_aJ())
				super.func_70624_b(targetIn);
		}
		else
			super.func_70624_b(targetIn);
	}
	
	public boolean func_70601_bi()
	{
		// The peaceful check comes first so no further checks run on peaceful.
		return this.field_70170_p.func_175659_aa() != EnumDifficulty.PEACEFUL && this.isValidMobLightLevel() && this.hasSky() && super.func_70601_bi();
	}
	
	protected boolean func_175448_a(ItemStack stack)
	{
		// Any stack whose item is an `ItemArmor` is refused, and other stacks go to the parent's
		// rule.
		return !(stack.func_77973_b() instanceof ItemArmor) && super.func_175448_a(stack);
	}
	
	@Nullable
    public IEntityLivingData func_180482_a(DifficultyInstance difficulty, @Nullable IEntityLivingData livingdata)
    {
        livingdata = super.func_180482_a(difficulty, livingdata);
        float f = difficulty.func_180170_c();

        // The chance is 0.55 times the difficulty value, so a value of 1.0 gives 0.55. That is
        // lower than the monkey's factor of 0.75.
        this.func_98053_h(this.field_70146_Z.nextFloat() < 0.55F * f);

        return livingdata;
    }
}
