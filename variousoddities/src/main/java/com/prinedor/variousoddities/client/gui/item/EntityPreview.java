/*
 * Caches an entity built from the egg stack being looked at and rebuilds it only when the egg's
 * entity id changes. Subclasses supply the drawing in doRender, which runs only while an entity is
 * cached.
 */
package com.prinedor.variousoddities.client.gui.item;

import com.prinedor.variousoddities.init.VOItems;
import com.prinedor.variousoddities.item.ItemOddEgg;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemMonsterPlacer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public abstract class EntityPreview
{
	private ResourceLocation entityName;
	private Entity entity;
	
	public EntityPreview() { }
	
	public void setEntityWithItem(ItemStack heldItem)
	{
		// An empty stack or any item other than the two egg types clears both the cached id and
		// the entity.
		if(heldItem == ItemStack.field_190927_a || (heldItem.func_77973_b() != VOItems.ODD_EGG && heldItem.func_77973_b() != VOItems.PROGRAMMED_EGG))
		{
			entityName = null;
			entity = null;
		}
		else
		{
			ResourceLocation name = ItemMonsterPlacer.func_190908_h(heldItem);
			// The entity is rebuilt only when the id differs from the cached one; a null id is not
			// cached, so getEntity is called with null on every such call.
			if(name == null || !name.equals(entityName))
			{
				entityName = name;
				entity = ItemOddEgg.getEntity(entityName, Minecraft.func_71410_x().field_71441_e);
			}
		}
	}
	
	public boolean hasEntity() { return getEntity() != null; }
	
	public Entity getEntity() { return entity; }
	
	public void tickEntity()
	{
		if(getEntity() != null)
			entity.field_70173_aa++;
	}
	
	public void renderEntityOnScreen(@Nullable ScaledResolution res, int spinTicks)
	{
		if(hasEntity())
			doRender(res, spinTicks);
	}
	
	public abstract void doRender(ScaledResolution res, int spinTicks);
}
