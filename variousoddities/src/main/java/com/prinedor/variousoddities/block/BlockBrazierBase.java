/*
 * One class backs both the lit and unlit brazier blocks; instances are told apart by the
 * constructor flag and by comparing this with VOBlocks.BRAZIER_LIT and BRAZIER_UNLIT. The only
 * state property is COLOR, stored as metadata, so recolouring keeps the variant and lighting keeps
 * the colour. The use handler chooses a branch from the held item. Lighting goes through
 * igniteBrazier, which swaps in the lit block with the same colour, and the smoke branch calls
 * emitSignalSmoke. func_180660_a returns the unlit brazier's item for either variant.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.init.VOBlocks;

import net.minecraft.block.BlockColored;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * An iron fire bowl. Dye colours it; flint and steel or a fire charge lights it; water poured on a
 * lit one sends up a puff of signal smoke.
 */
public class BlockBrazierBase extends BlockVO
{
	/**
	 * Reuses BlockColored's colour property, so each state's colour is an EnumDyeColor. The
	 * constructor makes BLACK the default.
	 */
	public static final PropertyEnum<EnumDyeColor> COLOR = BlockColored.field_176581_a;
	/**
	 * Spans 0.125 to 0.875 on X and Z and 0 to 0.625 on Y: a bowl two pixels in from each side and
	 * ten pixels tall.
	 */
	protected static final AxisAlignedBB AABB = new AxisAlignedBB(0.125D, 0D, 0.125D, 0.875D, 0.625D, 0.875D);
	
	/**
	 * Only the lit variant gets func_149715_a(1.0F) and a null func_149647_a, which replaces the
	 * tab that setBlockDefaults assigned in BlockVO.
	 */
	public BlockBrazierBase(boolean lit)
	{
		super(lit ? "brazier_lit" : "brazier_unlit", Material.field_151573_f);
		func_180632_j(func_176223_P().func_177226_a(COLOR, EnumDyeColor.BLACK));
		func_149711_c(3F);
		func_149672_a(SoundType.field_185852_e);
		if(lit)
		{
			func_149715_a(1.0F);
			func_149647_a(null);
		}
	}
	
	/**
	 * Replaces whatever is at pos with the lit brazier's default state carrying the given colour,
	 * then passes event id 1018 to func_175718_b. Callers pass the current colour, so lighting
	 * does not reset it to BLACK.
	 */
	public static void igniteBrazier(World worldIn, BlockPos pos, EnumDyeColor color)
	{
		worldIn.func_175656_a(pos, VOBlocks.BRAZIER_LIT.func_176223_P().func_177226_a(COLOR, color));
		worldIn.func_175718_b(1018, pos, 0);
	}
	
	/**
	 * The event id goes to func_175718_b on any world, but particles are spawned only on a
	 * WorldServer. That is 40 SMOKE_LARGE particles centred half a block in on X and Z and one
	 * block above pos, spread 0.2 sideways and 2 vertically, with speed 0.05.
	 */
	public static void emitSignalSmoke(World worldIn, BlockPos pos, IBlockState state)
	{
		worldIn.func_175718_b(1009, pos, 0);
		if(worldIn instanceof WorldServer)
			((WorldServer)worldIn).func_175739_a(EnumParticleTypes.SMOKE_LARGE, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 1D, pos.func_177952_p() + 0.5D, 40, 0.2D, 2D, 0.2D, 0.05D);
	}
	
	/**
	 * An empty hand returns false. Any held stack returns true at once when field_72995_K is set,
	 * so the world change happens only when it is false.
	 */
	public boolean func_180639_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer playerIn, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
	{
		ItemStack held = playerIn.func_184586_b(hand);
		if(held.func_190926_b())
			return false;
		Item item = held.func_77973_b();
		if(worldIn.field_72995_K)
			return true;
		// The recolour branch works on either variant, the lighting branch only on the unlit block
		// and the smoke branch only on the lit one. Any other item returns false.
		if(item == Items.field_151100_aR)
			worldIn.func_175656_a(pos, state.func_177226_a(COLOR, EnumDyeColor.func_176766_a(held.func_77960_j())));
		else if(this == VOBlocks.BRAZIER_UNLIT && (item == Items.field_151033_d || item == Items.field_151059_bz))
			igniteBrazier(worldIn, pos, (EnumDyeColor)state.func_177229_b(COLOR));
		else if(this == VOBlocks.BRAZIER_LIT && item == Items.field_151068_bn)
		{
			// The block stays lit. This branch returns early so that the shared cost step below
			// never touches the stack.
			emitSignalSmoke(worldIn, pos, state);
			// When func_184812_l_ is false, the held stack is replaced in the same hand by a new
			// Items.field_151069_bo stack.
			if(!playerIn.func_184812_l_())
				playerIn.func_184611_a(hand, new ItemStack(Items.field_151069_bo));
			return true;
		}
		else
			return false;
		// This is the shared cost for the recolour and lighting branches, skipped when
		// func_184812_l_ is true. Items.field_151033_d loses one point through func_77972_a, and
		// every other item reaching here shrinks by one through func_190918_g.
		if(!playerIn.func_184812_l_())
		{
			if(item == Items.field_151033_d)
				held.func_77972_a(1, playerIn);
			else
				held.func_190918_g(1);
		}
		return true;
	}
	
	public Item func_180660_a(IBlockState state, java.util.Random rand, int fortune){ return Item.func_150898_a(VOBlocks.BRAZIER_UNLIT); }
	
	/**
	 * Returns 0 regardless of COLOR.
	 */
	public int func_180651_a(IBlockState state){ return 0; }
	
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos){ return AABB; }
	
	public boolean func_149686_d(IBlockState state){ return false; }
	
	public boolean func_149662_c(IBlockState state){ return false; }
	
	/**
	 * Metadata is read through EnumDyeColor.func_176764_b, and func_176201_c writes it with
	 * func_176765_a, so each of the 16 colours round-trips.
	 */
	public IBlockState func_176203_a(int meta){ return func_176223_P().func_177226_a(COLOR, EnumDyeColor.func_176764_b(meta)); }
	
	public int func_176201_c(IBlockState state){ return ((EnumDyeColor)state.func_177229_b(COLOR)).func_176765_a(); }
	
	protected BlockStateContainer func_180661_e(){ return new BlockStateContainer(this, new IProperty[] {COLOR}); }
}
