/*
 * Occasionally sends a changeling back toward its parent rift. When the hive is beyond search
 * range or unreachable, it first warps the changeling to a nearby launch point. func_75250_a
 * validates the hive and sets hivePos, along with either thePath or shouldTeleport. func_75249_e
 * acts on these, and func_75251_c clears hivePos and shouldTeleport.
 */
package com.prinedor.variousoddities.entity.ai.changeling;

import com.prinedor.variousoddities.entity.passive.IChangeling;
import com.prinedor.variousoddities.tileentity.hive.TileEntityRiftChangeling;

import java.util.Random;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.ai.EntityAIBase;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class EntityAIChangelingVisitHive extends EntityAIBase
{
	private final World theWorld;
    private final EntityCreature theMob;
    private final IChangeling theChangeling;
    private final PathNavigate theNavigator;
    private Path thePath;
    private boolean shouldTeleport = false;
    
    private BlockPos hivePos = null;
    
    private static final int TP_RANGE = 16;
	
	public EntityAIChangelingVisitHive(EntityCreature mobIn)
	{
		this.theWorld = mobIn.func_130014_f_();
		this.theMob = mobIn;
        this.theChangeling = (mobIn instanceof IChangeling ? (IChangeling)mobIn : null);
        this.theNavigator = mobIn.func_70661_as();
	}

	public boolean func_75250_a()
	{
		// Passes about once per 500 calls, since nextInt(500) must be 0.
		if(theChangeling == null || theMob.func_70681_au().nextInt(500) > 0)
			return false;
		
		if(theChangeling.hasParentHive())
		{
			hivePos = theChangeling.getParentHivePos();
			// A parent position without a TileEntityRiftChangeling drops the parent link.
			if(!(theWorld.func_175625_s(hivePos) instanceof TileEntityRiftChangeling))
			{
				hivePos = null;
				theChangeling.setParentHive(null);
				return false;
			}
		}
		
		if(hivePos == null)
			return false;
		
		Path path = theNavigator.func_179680_a(hivePos);
		// Teleports when the straight-line distance (square root of func_174831_c) exceeds
		// func_111269_d or no path exists. Both branches start the task.
		if(theNavigator.func_111269_d() < Math.sqrt(theMob.func_174831_c(hivePos)) || path == null)
			shouldTeleport = true;
		else
		{
			thePath = path;
			return true;
		}
		return true;
	}
	

	public boolean func_75253_b()
    {
		// Ends when navigation stops, which happens at once if no warp point was found, or when a
		// func_70638_az target appears.
		return !theNavigator.func_75500_f() && theMob.func_70638_az() == null;
    }
    
    public void func_75251_c()
    {
    	hivePos = null;
    	shouldTeleport = false;
    }

    public void func_75249_e()
    {
        theNavigator.func_75499_g();
        if(shouldTeleport)
        {
        	Random rand = theMob.func_70681_au();
        	// The pre-decrement gives 68 tries. Each offset is nextInt(32) - 16, so from -16 to 15
        	// per axis.
        	int attempts = 69;
        	
        	BlockPos warpPos = null;
        	// Look for a nearby spot from which the hive can be reached, then warp there
        	while(--attempts > 0 && warpPos == null)
        	{
        		BlockPos randomPos = theMob.func_180425_c().func_177982_a(rand.nextInt(TP_RANGE * 2) - TP_RANGE, rand.nextInt(TP_RANGE * 2) - TP_RANGE, rand.nextInt(TP_RANGE * 2) - TP_RANGE);
        		
        		if(Math.sqrt(theMob.func_174831_c(randomPos)) < theNavigator.func_111269_d())
        		{
        			// The path is planned from the candidate because the mob will follow it after
        			// teleporting there.
        			Path path = getPathFromPosToPos(randomPos, hivePos);
        			if(path != null)
        			{
        				warpPos = randomPos;
        				thePath = path;
        			}
        		}
        	}
        	
        	if(warpPos != null && thePath != null)
        	{
        		IChangeling.teleportTo(theMob, warpPos.func_177958_n() + 0.5D, warpPos.func_177956_o(), warpPos.func_177952_p() + 0.5D);
        		theNavigator.func_75484_a(thePath, 1D);
        	}
        }
        else if(thePath != null)
        	theNavigator.func_75484_a(thePath, 1D);
    }
    
    /**
     * Moves the mob to the centre of from, plans to hivePos, then restores the saved position. The
     * search therefore starts at from without leaving the mob moved.
     */
    private Path getPathFromPosToPos(BlockPos from, BlockPos to)
    {
    	Vec3d currentPosition = new Vec3d(theMob.field_70165_t, theMob.field_70163_u, theMob.field_70161_v);
    	theMob.func_70107_b(from.func_177958_n() + 0.5D, from.func_177956_o(), from.func_177952_p() + 0.5D);
    	Path path = theNavigator.func_179680_a(hivePos);
    	theMob.func_70107_b(currentPosition.field_72450_a, currentPosition.field_72448_b, currentPosition.field_72449_c);
    	return path;
    }
}
