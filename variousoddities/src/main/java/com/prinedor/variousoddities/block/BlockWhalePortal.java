/*
 * Portal block oriented on the X or Z axis. When an entity collides with it on the server, the
 * block finds the TileEntityWhaleManager for the portal's 3 by 3 chunk cell and lets that tile
 * teleport the entity. If the dimension, the chunk or the manager tile is missing, nothing
 * happens.
 */
package com.prinedor.variousoddities.block;

import com.prinedor.variousoddities.tileentity.TileEntityWhaleManager;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BlockWhalePortal extends BlockVO
{
	protected static final AxisAlignedBB COLLISION_AABB = new AxisAlignedBB(0.05D, 0.05D, 0.05D, 0.95D, 0.95D, 0.95D);
	
	/**
	 * Only X and Z are allowed; metadata stores Z as 1 and X as 0.
	 */
	public static final PropertyEnum<EnumFacing.Axis> AXIS = PropertyEnum.<EnumFacing.Axis>func_177706_a("axis", EnumFacing.Axis.class, new EnumFacing.Axis[] {EnumFacing.Axis.X, EnumFacing.Axis.Z});
	
	public BlockWhalePortal()
	{
		super("whale_portal", Material.field_175972_I);
		this.func_149722_s();
		this.func_149752_b(6000000.0F);
		this.func_149649_H();
		this.func_180632_j(this.func_176223_P().func_177226_a(AXIS, EnumFacing.Axis.X));
	}
	
	public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn)
	{
		if(!worldIn.field_72995_K)
		{
			// Looks up the server world by the entity's field_71093_bK and returns if there is
			// none.
			WorldServer dimension = entityIn.func_130014_f_().func_73046_m().func_71218_a(entityIn.field_71093_bK);
			if(dimension == null)
				return;
			
			// Find the exit position in the WhaleManager, in the root chunk of the portal's 3 by 3 cell
			int chunkX = Math.floorDiv(pos.func_177958_n() >> 4, 3) * 3;
			int chunkZ = Math.floorDiv(pos.func_177952_p() >> 4, 3) * 3;
	        Chunk container = dimension.func_72964_e(chunkX, chunkZ);
	        if(container != null)
	        {
	        	// The manager is expected at y 81, on the root chunk's lowest corner, as ChunkGeneratorWhale places it.
	        	TileEntity managerTile = container.func_177424_a(new BlockPos(chunkX * 16, 81, chunkZ * 16), Chunk.EnumCreateEntityType.CHECK);
	        	if(managerTile != null && managerTile instanceof TileEntityWhaleManager)
	        		((TileEntityWhaleManager)managerTile).teleportToExitPosition(entityIn);
	        }
		}
	}
	
	/**
	 * Collision is inset 0.05 on every side, while the client selection box from func_180640_a is
	 * the full field_185505_j moved to pos.
	 */
	public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) { return COLLISION_AABB; }
	
	@SideOnly(Side.CLIENT)
	public AxisAlignedBB func_180640_a(IBlockState state, World worldIn, BlockPos pos) { return field_185505_j.func_186670_a(pos); }
	
	public boolean func_149686_d(IBlockState state) { return false; }
	public boolean func_149662_c(IBlockState state) { return false; }
	
	/**
	 * Any meta above zero reads as Z.
	 */
	public IBlockState func_176203_a(int meta) { return this.func_176223_P().func_177226_a(AXIS, meta > 0 ? EnumFacing.Axis.Z : EnumFacing.Axis.X); }
	public int func_176201_c(IBlockState state) { return state.func_177229_b(AXIS) == EnumFacing.Axis.Z ? 1 : 0; }
	
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] {AXIS}); }
}
