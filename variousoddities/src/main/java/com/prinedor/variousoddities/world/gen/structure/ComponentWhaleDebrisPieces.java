/*
 * Builds whale debris or whale ship templates as world-generation structure pieces and places
 * them. registerWhaleDebrisPieces ties the piece class and the start class to string ids so saved
 * structures can be rebuilt by class. getRandomFeature and getFeature pick a template location and
 * wrap it in a WhaleDebris whose box starts at y 64. Feature saves its size and level to NBT, and
 * WhaleDebris adds the template location. When placed, the piece rotates the template at random,
 * shifts it sideways, and lowers it onto the lowest block above whale flesh under its footprint.
 */
package com.prinedor.variousoddities.world.gen.structure;

import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.world.gen.provider.WorldProviderVO;

import java.util.Random;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.structure.MapGenStructureIO;
import net.minecraft.world.gen.structure.StructureBoundingBox;
import net.minecraft.world.gen.structure.StructureComponent;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;
import net.minecraft.world.gen.structure.template.TemplateManager;

public class ComponentWhaleDebrisPieces
{
	public static void registerWhaleDebrisPieces()
	{
		// These ids are written into saved structure data, so renaming them leaves already saved
		// pieces unreadable.
		MapGenStructureIO.func_143031_a(ComponentWhaleDebrisPieces.WhaleDebris.class, "TeWD");
		MapGenStructureIO.func_143034_b(StructureWhaleAmbergris.Start.class, "WhaleAmbergris");
	}
	
	public static Feature getRandomFeature(Random rand, int x, int z)
	{
		// One draw in four picks a ship. For example, nextInt(3)=2 with nextInt(4)=0 gives
		// whale_ship_03.
		return getFeature(rand.nextInt(3), rand.nextInt(4) == 0, rand, x, z);
	}
	
	/**
	 * Index 1 maps to _02 and index 2 maps to _03. Any other value, 0 or out of range, falls to
	 * _01.
	 */
	public static Feature getFeature(int index, boolean isShip, Random rand, int x, int z)
	{
		ResourceLocation structure = null;
		if(isShip)
			switch(index)
			{
				case 1: structure = new ResourceLocation("varodd:whale_debris/whale_ship_02"); break;
				case 2: structure = new ResourceLocation("varodd:whale_debris/whale_ship_03"); break;
				default: structure = new ResourceLocation("varodd:whale_debris/whale_ship_01");
			}
		else
			switch(index)
			{
				case 1: structure = new ResourceLocation("varodd:whale_debris/whale_debris_02"); break;
				case 2: structure = new ResourceLocation("varodd:whale_debris/whale_debris_03"); break;
				default: structure = new ResourceLocation("varodd:whale_debris/whale_debris_01");
			}
		return new WhaleDebris(structure, rand, x, z);
	}
	
	abstract static class Feature extends StructureComponent
	{
		protected int width;
		protected int height;
		protected int depth;
		/**
		 * -1 means the piece has not yet been levelled; offsetToAverageGroundLevel sets it once
		 * and returns early afterwards.
		 */
		protected int horizontalPos = -1;
		
		public Feature(){}
		
		protected Feature(Random rand, int x, int y, int z, int sizeX, int sizeY, int sizeZ)
		{
			super(0);
			this.width = sizeX;
			this.height = sizeY;
			this.depth = sizeZ;
            // With the facing fixed to north, the axis test takes the first branch. For example,
            // (x=0, y=64, z=0, 7, 5, 8) gives a box of x 0..6, y 64..68, z 0..7.
            this.func_186164_a(EnumFacing.NORTH);
            if(this.func_186165_e().func_176740_k() == EnumFacing.Axis.Z)
                this.field_74887_e = new StructureBoundingBox(x, y, z, x + sizeX - 1, y + sizeY - 1, z + sizeZ - 1);
            else
                this.field_74887_e = new StructureBoundingBox(x, y, z, x + sizeZ - 1, y + sizeY - 1, z + sizeX - 1);
		}

		@Override
		protected void func_143012_a(NBTTagCompound tagCompound)
		{
			tagCompound.func_74768_a("Width", this.width);
			tagCompound.func_74768_a("Height", this.height);
			tagCompound.func_74768_a("Depth", this.depth);
			tagCompound.func_74768_a("HPos", this.horizontalPos);
		}
		
		/**
		 * Reads back the same four keys that the write method above stores; both lists must stay
		 * in step.
		 */
		@Override
		protected void func_143011_b(NBTTagCompound tagCompound, TemplateManager templateManager)
		{
			this.width = tagCompound.func_74762_e("Width");
			this.height = tagCompound.func_74762_e("Height");
			this.depth = tagCompound.func_74762_e("Depth");
			this.horizontalPos = tagCompound.func_74762_e("HPos");
		}
		
		@Override
		public abstract boolean func_74875_a(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn);
	}
	
	public static class WhaleDebris extends Feature
	{
		private ResourceLocation structureLocation;
		
		/**
		 * Used when a piece is rebuilt from saved data; the fossil location stays only if the tag
		 * lacks "Template".
		 */
		public WhaleDebris()
		{
			this.structureLocation = new ResourceLocation("fossils/fossil_spine_01");
		}

		@Override
		protected void func_143012_a(NBTTagCompound tagCompound)
		{
			super.func_143012_a(tagCompound);
			tagCompound.func_74778_a("Template", this.structureLocation.toString());
		}

		@Override
		protected void func_143011_b(NBTTagCompound tagCompound, TemplateManager templateManager)
		{
			super.func_143011_b(tagCompound, templateManager);
			if(tagCompound.func_74764_b("Template"))
				this.structureLocation = new ResourceLocation(tagCompound.func_74779_i("Template"));
		}

		public WhaleDebris(ResourceLocation structure, Random rand, int x, int z)
		{
			// Height is fixed at 64 here; the real placement height is worked out during
			// generation.
			super(rand, x, 64, z, 7, 5, 8);
			this.structureLocation = structure;
		}
		
		@Override
		public boolean func_74875_a(World worldIn, Random randomIn, StructureBoundingBox structureBoundingBoxIn)
		{
			// Try to generate the whole debris
			StructureBoundingBox structureBounds = this.func_74874_b();
			BlockPos pos = new BlockPos(structureBounds.field_78897_a, structureBounds.field_78895_b, structureBounds.field_78896_c);
			
			// Rotate the debris randomly
			Rotation rotation = Rotation.values()[randomIn.nextInt(Rotation.values().length)];
			
			MinecraftServer minecraftserver = worldIn.func_73046_m();
			TemplateManager manager = worldIn.func_72860_G().func_186340_h();
			Template template = manager.func_186237_a(minecraftserver, this.structureLocation);
			BlockPos size = template.func_186259_a();
			// Rotating about the min corner swings the template into negative coordinates, so pos
			// is pushed by size-1 to keep the footprint in place. A 90-degree turn swaps x and z
			// in size; for example, a 5 by 9 template turned clockwise becomes 9 by 5 and pos.x
			// grows by 8.
			switch(rotation)
			{
				case CLOCKWISE_90:
					size = template.func_186257_a(Rotation.CLOCKWISE_90);
					pos = pos.func_177982_a(size.func_177958_n() - 1, 0, 0);
					break;
				case COUNTERCLOCKWISE_90:
					size = template.func_186257_a(Rotation.COUNTERCLOCKWISE_90);
					pos = pos.func_177982_a(0, 0, size.func_177952_p() - 1);
					break;
				case CLOCKWISE_180:
					pos = pos.func_177982_a(size.func_177958_n() - 1, 0, size.func_177952_p() - 1);
					break;
				default:
					break;
			}
			
			// roomX bounds the random x shift, so the rotated width must stay below 14 or nextInt
			// fails. A width of 9 gives a shift of 1..5. A depth of 8 gives roomZ 4, so z moves by
			// 3 or by 1.
			int roomX = 14 - size.func_177958_n();
			int roomZ = (16 - size.func_177952_p()) / 2;
			
			// Correct X and Z offset
			pos = pos.func_177982_a(1 + randomIn.nextInt(roomX), 0, WorldProviderVO.getPreservedMod(structureBounds.field_78896_c / 16, 3) == 0 ? roomZ - 1 : 1);
			
			// Now get the lowest point to place at
			int minY = pos.func_177956_o();
			// Columns whose start block is whale flesh are skipped. Otherwise, the walk goes down
			// while the block below is not flesh, and the lowest y reached becomes minY.
			for(int x=0; x<size.func_177958_n(); ++x)
				for(int z=0; z<size.func_177952_p(); ++z)
				{
					BlockPos yPos = pos.func_177982_a(x, 0, z);
					if(isReplaceable(yPos, worldIn))
					{
						// The pre-decrement allows at most 15 steps down. For example, starting at
						// 64 over flesh topped at 55, the walk stops at 56.
						int dropY = 16;
						while(isReplaceable(yPos.func_177977_b(), worldIn) && --dropY > 0)
							yPos = yPos.func_177977_b();
						if(yPos.func_177956_o() < minY)
							minY = yPos.func_177956_o();
					}
				}
			// The template sits two blocks above the lowest point found, so minY 56 places it at
			// 58.
			pos = new BlockPos(pos.func_177958_n(), minY + 2, pos.func_177952_p());
			
			// This must be the same rotation used to shift pos, or the offsets above no longer
			// match the placed footprint.
			PlacementSettings settings = new PlacementSettings().func_186220_a(rotation).func_186225_a(Blocks.field_189881_dj).func_186223_a(structureBounds);
			template.func_186260_a(worldIn, pos, settings);
			return true;
		}
		
		private boolean isReplaceable(BlockPos pos, World worldIn)
		{
			// Only whale flesh stops the drop; air, water and every other block count as
			// replaceable.
			return worldIn.func_180495_p(pos).func_177230_c() != VOBlocks.WHALE_FLESH;
		}
		
		/**
		 * Averages the top heights of the box columns that fall in structurebb, clamped from below
		 * by the provider's value, then moves the box so its min y equals that average plus
		 * yOffset. Heights of 70 and 66 give 68, so a box at 64 rises by 4 plus yOffset. The
		 * method returns false when no column overlaps.
		 */
		protected boolean offsetToAverageGroundLevel(World worldIn, StructureBoundingBox structurebb, int yOffset)
	    {
			if(this.horizontalPos >= 0)
				return true;
			int i = 0;
			int j = 0;
			BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
			for(int z = this.field_74887_e.field_78896_c; z <= this.field_74887_e.field_78892_f; ++z)
				for(int x = this.field_74887_e.field_78897_a; x <= this.field_74887_e.field_78893_d; ++x)
				{
					mutablePos.func_181079_c(x, 64, z);
					if(structurebb.func_175898_b(mutablePos))
					{
						i += Math.max(worldIn.func_175672_r(mutablePos).func_177956_o(), worldIn.field_73011_w.func_76557_i());
						j++;
					}
				}
			if(j == 0)
				return false;
			else
			{
				this.horizontalPos = i / j;
				this.field_74887_e.func_78886_a(0, this.horizontalPos - this.field_74887_e.field_78895_b + yOffset, 0);
				return true;
			}
	    }
	}
}
