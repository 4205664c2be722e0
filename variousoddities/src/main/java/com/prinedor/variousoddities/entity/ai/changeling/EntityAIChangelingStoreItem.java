/*
 * Brings a changeling that is carrying items to a storage room of its parent rift and moves its
 * stacks into hive pots there. func_75250_a stores the nearest storage room holding a usable pot
 * in targetRoom. func_75249_e paths to that room's core, or teleports when no path exists or the
 * core is far. func_75246_d re-paths until the mob's box touches the room, then deposits. The
 * discontinue flag ends the task through func_75253_b and is reset by func_75249_e.
 */
package com.prinedor.variousoddities.entity.ai.changeling;

import com.prinedor.variousoddities.entity.passive.IChangeling;
import com.prinedor.variousoddities.init.VOBlocks;
import com.prinedor.variousoddities.tileentity.hive.BoxRoom;
import com.prinedor.variousoddities.tileentity.hive.EnumHiveRoom;
import com.prinedor.variousoddities.tileentity.hive.TileEntityHivePot;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRift;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class EntityAIChangelingStoreItem extends EntityAIBase
{
	private final World theWorld;
	private final EntityCreature theMob;
	private final IChangeling theChangeling;
	private final PathNavigate theNavigator;
	
	private BoxRoom targetRoom;
	private final Comparator<BoxRoom> distSort;
	private boolean discontinue = false;
	
    public EntityAIChangelingStoreItem(EntityCreature creatureIn)
    {
        this.theMob = creatureIn;
        this.theChangeling = (creatureIn instanceof IChangeling ? (IChangeling)creatureIn : null);
        this.theWorld = creatureIn.func_130014_f_();
        this.theNavigator = creatureIn.func_70661_as();
        
        // Orders rooms by ascending func_174818_b value to their core, nearest first.
        distSort = new Comparator<BoxRoom>()
		{
			public int compare(BoxRoom o1, BoxRoom o2)
			{
				double dist1 = theMob.func_174818_b(o1.getCore());
				double dist2 = theMob.func_174818_b(o2.getCore());
				return dist1 > dist2 ? 1 : dist1 < dist2 ? -1 : 0;
			}
		};
    }

	public boolean func_75250_a()
	{
		// Assumes the mob is an IChangeling, since theChangeling is used here without a null
		// check.
		if(!theChangeling.hasCarriedItems())
			return false;
		
		if(!theChangeling.hasParentHive())
			return false;
		
		BlockPos parentHivePos = theChangeling.getParentHivePos();
		// A missing or non-rift block entity at the parent position clears the changeling's parent
		// hive, so later checks stop at hasParentHive.
		TileEntity parentTile = theWorld.func_175625_s(parentHivePos);
		TileEntityRift parentHive = parentTile instanceof TileEntityRift ? (TileEntityRift)parentTile : null;
		if(parentHive == null)
		{
			theChangeling.setParentHive(null);
			return false;
		}
		
		List<BoxRoom> storages = parentHive.getRoomsOfType(EnumHiveRoom.STORAGE);
		if(storages.isEmpty())
			return false;
		
		List<BoxRoom> usefulStorage = new ArrayList<>();
		// Every block of each room is scanned. A room is added once per qualifying pot, so it may
		// appear more than once, but the nearest pick stays the same.
		for(BoxRoom storage : storages)
		{
			BlockPos min = storage.min();
			for(int x=0; x<storage.sizeX(); ++x)
				for(int y=0; y<storage.sizeY(); ++y)
					for(int z=0; z<storage.sizeZ(); ++z)
					{
						BlockPos pos = min.func_177982_a(x, y, z);
						if(theWorld.func_180495_p(pos).func_177230_c() == VOBlocks.HIVE_POT)
						{
							TileEntityHivePot pot = (TileEntityHivePot)this.theWorld.func_175625_s(pos);
							// A pot qualifies if func_191420_l is true or it can take any carried
							// stack.
							if(pot.func_191420_l() || pot.canStoreAny(theChangeling.getCarriedItems()))
								usefulStorage.add(storage);
						}
					}
		}
		
		if(usefulStorage.isEmpty())
			return false;
		else
		{
			usefulStorage.sort(this.distSort);
			targetRoom = usefulStorage.get(0);
		}
		
		return targetRoom != null;
	}

	public boolean func_75253_b()
    {
        return theChangeling.hasCarriedItems() && !discontinue;
    }

    public void func_75249_e()
    {
        this.discontinue = false;
        this.theNavigator.func_75499_g();
        BlockPos core = targetRoom.getCore();
        Path path = this.theNavigator.func_179680_a(core);
        // Teleports to the centre of the core block when no path exists or the func_174818_b value
        // exceeds 256; otherwise it follows the path at speed 1.
        if (path == null || theMob.func_174818_b(core) > 256D)
        {
            IChangeling.teleportTo(theMob, core.func_177958_n() + 0.5D, core.func_177956_o(), core.func_177952_p() + 0.5D);
        }
        else
            this.theNavigator.func_75484_a(path, 1D);
    }

    public void func_75246_d()
    {
        if(!this.isInsideRoom())
        {
        	// Acts only once navigation has stopped. Restarting may teleport, and if the mob is
        	// still idle and outside the room it gives up.
        	if(this.theNavigator.func_75500_f())
        	{
        		func_75249_e();
        		if(this.theNavigator.func_75500_f())
        			if(!isInsideRoom())
        				discontinue = true;
        	}
        }
        else
        {
        	BlockPos min = targetRoom.min();
        	
			for(int x=0; x<targetRoom.sizeX(); ++x)
				for(int y=0; y<targetRoom.sizeY(); ++y)
					for(int z=0; z<targetRoom.sizeZ(); ++z)
					{
						BlockPos pos = min.func_177982_a(x, y, z);
						if(theWorld.func_180495_p(pos).func_177230_c() == VOBlocks.HIVE_POT)
						{
							TileEntityHivePot pot = (TileEntityHivePot)this.theWorld.func_175625_s(pos);
							if(pot.func_191420_l() || pot.canStoreAny(theChangeling.getCarriedItems()))
							{
								// Each hand keeps its own leftover, read afresh for every pot
								for(int index = 0; index < IChangeling.CARRY_SLOTS.length; index++)
								{
									ItemStack stack = theChangeling.getCarriedItems().get(index);
									if(!stack.func_190926_b() && pot.canStore(stack))
										theChangeling.setItemInSlot(index, pot.addItemStack(stack));
								}
								
			        			// Stops at the first pot that leaves the changeling carrying
			        			// nothing.
			        			if(!theChangeling.hasCarriedItems())
			        			{
			        				discontinue = true;
			        				return;
			        			}
							}
						}
					}
			
    		// A full pass with items still held also ends the task, so each run makes one deposit
    		// sweep.
    		discontinue = true;
        }
    }

    public boolean isInsideRoom()
    {
        // A null room counts as inside; otherwise the room bounds must intersect the mob's box.
        return targetRoom == null ? true : targetRoom.getBounds().func_72326_a(theMob.func_174813_aQ());
    }
}
