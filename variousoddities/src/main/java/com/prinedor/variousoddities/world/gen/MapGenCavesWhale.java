/*
 * Carves a row of ellipsoidal rooms into an already filled chunk primer, hollowing out the
 * coloured lining blocks and turning nearby border blocks into portal blocks. The chunk generate
 * method seeds two generators from the world seed and the container index, fixes the water level
 * for the tile, then calls addRoom six times along x near one z edge of the chunk. addRoom draws
 * each room's size from the shared rand field, so the order of calls and draws fixes the layout.
 * Each carved block goes through secureEdges, which recolours exposed lining neighbours and opens
 * border neighbours into portals.
 */
package com.prinedor.variousoddities.world.gen;

import com.prinedor.variousoddities.block.BlockWhalePortal;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.world.gen.provider.WorldProviderVO;
import com.prinedor.variousoddities.world.gen.provider.WorldProviderWhale;

import java.util.Random;

import net.minecraft.block.BlockColored;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.EnumDyeColor;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.chunk.ChunkPrimer;
import net.minecraft.world.gen.MapGenBase;

public class MapGenCavesWhale extends MapGenBase
{
	/**
	 * Height below which carved blocks become water instead of air; the generate method sets it
	 * before any addRoom call reads it.
	 */
	private int waterLevel;
    private Random rand = new Random();
    private Random randWater = new Random();
    private static final IBlockState PORTAL = VOBlocks.WHALE_PORTAL.func_176223_P().func_177226_a(BlockWhalePortal.AXIS, EnumFacing.Axis.X);
    private static final IBlockState LINING = Blocks.field_150406_ce.func_176223_P().func_177226_a(BlockColored.field_176581_a, EnumDyeColor.MAGENTA);
    private static final IBlockState ACID = Blocks.field_150355_j.func_176223_P();
    private static final IBlockState AIR = Blocks.field_150350_a.func_176223_P();
    
    @Override
    public void func_186125_a(World worldIn, final int x, final int z, ChunkPrimer primer)
    {
    	super.func_186125_a(worldIn, x, z, primer);
    	
    	final int zEdge = WorldProviderVO.getPreservedMod(z, 3);
    	
        // Only generate on standard tiles
        if(zEdge == 2) return;
        
        // Seeded only by world seed and container index, so every chunk of one container gets the
        // same water level. The draw gives 48..57, raised to at least 53, so the level is 53..57;
        // a draw of 2 gives 50, which becomes 53.
        randWater.setSeed(worldIn.func_72905_C() + WorldProviderWhale.getContainerIndex(x, z));
        waterLevel = Math.max(53, 48 + randWater.nextInt(10));
        
        // Adding x gives each chunk column of a container its own room layout.
        rand.setSeed(worldIn.func_72905_C() + WorldProviderWhale.getContainerIndex(x, z) + x);
        int inc = 3;
        // With inc 3 the loop runs for i = 0..5, placing six rooms at x offsets 0, 3, 6, 9, 12 and
        // 15, all at height 60.
        for(int i=0; i<=16/inc; i++)
        {
        	long roomSeed = rand.nextLong();
            // The argument list draws nextInt(2) from rand before addRoom draws its size, so each
            // pass uses nextLong, nextInt and nextFloat in that order. The z offset is 15 or 0
            // depending on zEdge, then shifted by -1 or 0, so the rooms hug one z edge.
            addRoom(roomSeed, x, z, primer, (x * 16) + (i * inc), 60.0D, (z * 16) + (zEdge == 0 ? 15 : 0) + rand.nextInt(2) - 1);
        }
    }
    
    protected void addRoom(long randSeed, int chunkX, int chunkZ, ChunkPrimer primer, double xPos, double yPos, double zPos)
    {
    	// Size ranges over 1..10 and comes from the shared rand, not from randSeed.
    	final float size = 1.0F + rand.nextFloat() * 9.0F;
    	final float yaw = 0.0F;
    	final float pitch = 0.0F;
    	
    	int length = -1;
        int midpoint = -1;
        final double heightRatio = 0.3D;
    	
    	final double chunkMidX = (double)(chunkX * 16 + 8);
        final double chunkMidZ = (double)(chunkZ * 16 + 8);

        final Random random = new Random(randSeed);
        // With the inherited range of 8 this is 112, so length is 85..112; midpoint is about half
        // of length, so the sine is near 1 and sizeZ is about 1.5 + size.
        int i = this.field_75040_a * 16 - 16;
        length = i - random.nextInt(i / 4);
        midpoint = length / 2;
        double sizeZ = 1.5D + (double)(MathHelper.func_76126_a((float)midpoint * (float)Math.PI / (float)length) * size);
        double sizeY = sizeZ * 1.5D;
        // The x radius is capped at 2, so rooms are thin in x and long in z and y; for size 10,
        // sizeZ is 11.5, sizeY is 17.25 and sizeX is 2.
        double sizeX = Math.min(2.0D, sizeZ * heightRatio);

        final float cosPitch = MathHelper.func_76134_b(pitch);
        final float sinPitch = MathHelper.func_76126_a(pitch);
        // Yaw and pitch are zero, so this adds 1 to xPos and leaves yPos and zPos unchanged.
        xPos += (double)(MathHelper.func_76134_b(yaw) * cosPitch);
        yPos += (double)sinPitch;
        zPos += (double)(MathHelper.func_76126_a(yaw) * cosPitch);

        double dx = xPos - chunkMidX;
        double dz = zPos - chunkMidZ;
        double offset = (double)(length - midpoint);
        double reach = (double)(size + 2.0F + 16.0F);

        // Skips a room when its centre, less the half length, lies farther than size plus 18 from
        // the chunk centre.
        if(dx * dx + dz * dz - offset * offset > reach * reach)
        {
            return;
        }
        else if(xPos >= chunkMidX - 16.0D - sizeX * 2.0D && zPos >= chunkMidZ - 16.0D - sizeZ * 2.0D && xPos <= chunkMidX + 16.0D + sizeX * 2.0D && zPos <= chunkMidZ + 16.0D + sizeZ * 2.0D)
        {
            // Bounds are local to the chunk and clamped to 0..16 in x and z and to 47..82 in y.
            final int minX = Math.max(0, MathHelper.func_76128_c(xPos - sizeX) - chunkX * 16 - 1);
            final int maxX = Math.min(16, MathHelper.func_76128_c(xPos + sizeX) - chunkX * 16 + 1);
            int minY = Math.max(47, MathHelper.func_76128_c(yPos - sizeY) - 1);
            int maxY = Math.min(82, MathHelper.func_76128_c(yPos + sizeY) + 1);
            
            // When the lower bound hits the clamp, the whole span is lifted by 3. For size 10 at y
            // 60, floor(42.75) - 1 = 41 becomes 47 and then 50, and floor(77.25) + 1 = 78 becomes
            // 81.
            if(minY == 47)
            {
            	minY += 3;
            	maxY += 3;
            }
            
            final int minZ = Math.max(0, MathHelper.func_76128_c(zPos - sizeZ) - chunkZ * 16 - 1);
            final int maxZ = Math.min(16, MathHelper.func_76128_c(zPos + sizeZ) - chunkZ * 16 + 1);

            // Side of the tile whose border may be opened into a portal
            final int zEdge = WorldProviderVO.getPreservedMod(chunkZ, 3);
            // Border blocks on this z face become portals even at corners and roof heights.
            final int openZ = zEdge == 0 ? 15 : 0;

            for(int blockX = minX; blockX < maxX; ++blockX)
            {
                final double xDepth = ((double)(blockX + chunkX * 16) + 0.5D - xPos) / sizeX;
                
                for(int blockZ = minZ; blockZ < maxZ; ++blockZ)
                {
                    final double zDepth = ((double)(blockZ + chunkZ * 16) + 0.5D - zPos) / sizeZ;
                    
                    // Walks down from maxY; the depth test uses the cell at blockY - 1, while the
                    // write uses blockY.
                    for(int blockY = maxY; blockY > minY; --blockY)
                    {
                        final double yDepth = ((double)(blockY - 1) + 0.5D - yPos) / sizeY;

                        // The yDepth floor of -0.7 flattens the bottom of the ellipsoid.
                        if(yDepth > -0.7D && xDepth * xDepth + yDepth * yDepth + zDepth * zDepth < 1.0D)
                        {
                        	final IBlockState blockAtPos = primer.func_177856_a(blockX, blockY, blockZ);
                        	
                            // Any colour of the lining block is carved, including LINING set by
                            // secureEdges, so a wall recoloured for one room can still be carved
                            // by a later room.
                            if(blockAtPos.func_177230_c() == Blocks.field_150406_ce|| blockAtPos == LINING)
                            {
                                primer.func_177855_a(blockX, blockY, blockZ, blockY < waterLevel ? ACID : AIR);
                                secureEdges(primer, blockX, blockY, blockZ);
                            }
                            
                            else if(blockAtPos.func_177230_c() == VOBlocks.WHALE_BORDER && (!isCornerOrRoof(blockX, blockY, blockZ) || blockZ == openZ))
                            {
                            	primer.func_177855_a(blockX, blockY, blockZ, PORTAL);
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Returns true at heights of 48 or less and 81 or more, and in the four vertical corner
     * columns where x and z are both 0 or 15. For example, (0, 60, 5) gives false and (0, 60, 15)
     * gives true.
     */
    public boolean isCornerOrRoof(int blockX, int blockY, int blockZ)
    {
    	if(blockY > 48 && blockY < 81)
    	{
    		if((blockX != 0 && blockX != 15) || (blockZ != 0 && blockZ != 15))
    		{
    			return false;
    		}
    	}
    	return true;
    }
    
	/**
	 * Checks the six neighbours of a carved block and skips any that fall outside the chunk in x
	 * or z. Lining neighbours are recoloured to LINING, so the walls left around the cavity share
	 * that colour; border neighbours become portals unless they lie below the carved block.
	 */
	private void secureEdges(ChunkPrimer primer, int x, int y, int z)
	{
		final BlockPos pos = new BlockPos(x,y,z);
		for(EnumFacing face : EnumFacing.values())
		{
			BlockPos neighbour = pos.func_177972_a(face);
			int neighbourX = neighbour.func_177958_n();
			if(neighbourX < 0 || neighbourX >= 16) continue;
			int neighbourZ = neighbour.func_177952_p();
			if(neighbourZ < 0 || neighbourZ >= 16) continue;
			final int neighbourY = neighbour.func_177956_o();
			
			IBlockState stateAtNeighbour = primer.func_177856_a(neighbourX, neighbourY, neighbourZ);
			if(stateAtNeighbour.func_177230_c() == Blocks.field_150406_ce)
			{
				primer.func_177855_a(neighbourX, neighbourY, neighbourZ, LINING);
			}
			
			else if(stateAtNeighbour.func_177230_c() == VOBlocks.WHALE_BORDER && face != EnumFacing.DOWN)
			{
				primer.func_177855_a(neighbourX, neighbourY, neighbourZ, PORTAL);
			}
		}
	}
}
