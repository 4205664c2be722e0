/*
 * A body part for a multi-part entity that hands player interaction to its parent and offers a
 * collision box only while the parent exists and its func_70089_S holds. It also carries a solid
 * flag that is fixed at construction.
 */
package com.prinedor.variousoddities.entity;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IEntityMultiPart;
import net.minecraft.entity.MultiPartEntityPart;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;

public class MultiPartEntityPartAdv extends MultiPartEntityPart
{
	private final IEntityMultiPart parent;
	/**
	 * Holds the parent cast to Entity when the parent is one, and null otherwise; both overridden
	 * methods test it for null before use.
	 */
	private final Entity parentEntity;
	
	private final boolean isSolid;
	
	public MultiPartEntityPartAdv(IEntityMultiPart parentIn, String partName, float width, float height, boolean solidIn)
	{
		super(parentIn, partName, width, height);
		this.parent = parentIn;
		this.isSolid = solidIn;
		if(parentIn instanceof Entity)
			this.parentEntity = (Entity)parentIn;
		else
			this.parentEntity = null;
	}
	
	@Override
    public boolean func_184230_a(EntityPlayer player, EnumHand hand)
    {
        return this.parentEntity == null ? false : this.parentEntity.func_184230_a(player, hand);
	}
	
	@Override
	public AxisAlignedBB func_70046_E() { return this.parentEntity != null && this.parentEntity.func_70089_S() ? this.func_174813_aQ() : null; }
	
	public boolean isSolid() { return this.isSolid; }
}
