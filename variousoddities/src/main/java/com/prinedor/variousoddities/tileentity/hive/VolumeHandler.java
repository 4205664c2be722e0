package com.prinedor.variousoddities.tileentity.hive;

import com.prinedor.variousoddities.block.hive.BlockHiveCreep;
import com.prinedor.variousoddities.block.hive.IHiveComponent;
import com.prinedor.variousoddities.init.VOBlocks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Measures the open space a hive encloses, over many calls: each hive block resting on a solid
 * floor contributes the column of air and creep above it, up to the ceiling. Columns with no
 * ceiling within MAX_HEIGHT are open sky and count for nothing.
 */
public class VolumeHandler
{
	private static final int MAX_HEIGHT = 16, BLOCKS_PER_CALL = 50;
	
	private World world = null;
	private BlockPos riftPos = null;
	private final Set<BlockPos> volume = new LinkedHashSet<>();
	private int index = 0;
	private boolean finished = false;
	
	public void bindToTile(TileEntity tile)
	{
		this.world = tile.func_145831_w();
		this.riftPos = tile.func_174877_v();
	}
	
	public boolean isBound() { return world != null; }
	
	public void reset()
	{
		volume.clear();
		index = 0;
		finished = false;
	}
	
	public boolean isFinished() { return finished; }
	
	public List<BlockPos> getTotalVolume() { return new ArrayList<>(volume); }
	
	public void calculateTotalVolume(List<BlockPos> hiveBlocks)
	{
		for(int count = 0; count < BLOCKS_PER_CALL && index < hiveBlocks.size(); count++)
			addColumn(hiveBlocks.get(index++));
		finished = index >= hiveBlocks.size();
	}
	
	private void addColumn(BlockPos floor)
	{
		if(!isOpen(floor) || !world.func_180495_p(floor.func_177977_b()).isSideSolid(world, floor.func_177977_b(), EnumFacing.UP))
			return;
		List<BlockPos> column = new ArrayList<>();
		for(BlockPos pos = floor; column.size() < MAX_HEIGHT; pos = pos.func_177984_a())
		{
			if(!isOpen(pos))
			{
				volume.addAll(column);
				return;
			}
			column.add(pos);
		}
	}
	
	/** Passable blocks, creep and the rooms' own hive blocks count as open; so does the rift, since the first room must contain it */
	private boolean isOpen(BlockPos pos)
	{
		Block block = world.func_180495_p(pos).func_177230_c();
		return pos.equals(riftPos) || !world.func_180495_p(pos).func_185904_a().func_76230_c() || block instanceof BlockHiveCreep || block instanceof IHiveComponent || block == VOBlocks.HIVE_NEST;
	}
}
