package com.prinedor.variousoddities.entity;

import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.entity.ai.controller.EntityController;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.ai.EntityAILookIdle;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.entity.ai.EntityAIWatchClosest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.EnumSkyBlock;
import net.minecraft.world.World;

/** Base of the mod's mobs: default AI, optional base AI per config, hooks and controllers */
public abstract class EntityOddity extends EntityVO
{
	/** Built lazily, since AI is set up before field initialisers run */
	private List<EntityController> controllers;
	
	public EntityOddity(World worldIn)
	{
		super(worldIn);
	}
	
	@Override
	protected void func_184651_r()
	{
		if(shouldUseDefaultMoveAI())
		{
			this.field_70714_bg.func_75776_a(0, new EntityAISwimming(this));
			this.field_70714_bg.func_75776_a(6, new EntityAIWanderAvoidWater(this, 1.0D));
		}
		if(shouldUseDefaultLook())
		{
			this.field_70714_bg.func_75776_a(7, new EntityAIWatchClosest(this, EntityPlayer.class, 6.0F));
			this.field_70714_bg.func_75776_a(8, new EntityAILookIdle(this));
		}
		if(ConfigVO.General.baseAI)
			initBaseAI();
		initOptionalAI();
		addControllers();
	}
	
	/** The mob's own targeting and behaviour, skipped when the config turns base AI off */
	public void initBaseAI(){ }
	
	/** AI added regardless of the config */
	public void initOptionalAI(){ }
	
	/** Registers data parameters that depend on the subclass */
	public void initDataWatcherValues(){ }
	
	protected void func_70088_a()
	{
		super.func_70088_a();
		initDataWatcherValues();
	}
	
	public boolean shouldUseDefaultLook(){ return true; }
	
	public boolean shouldUseDefaultMoveAI(){ return true; }
	
	protected void addControllers(){ }
	
	protected void addController(EntityController controller)
	{
		if(controllers == null)
			controllers = new ArrayList<EntityController>();
		int index = 0;
		while(index < controllers.size() && controllers.get(index).priority <= controller.priority)
			index++;
		controllers.add(index, controller);
	}
	
	/** Only the first applicable controller, by priority, has its behaviours in the task list */
	protected void func_70619_bc()
	{
		super.func_70619_bc();
		if(controllers == null) return;
		boolean found = false;
		for(EntityController controller : controllers)
		{
			boolean apply = !found && controller.shouldApply();
			controller.setActive(apply);
			found |= apply;
		}
	}
	
	public EnumCreatureType getCreatureType(){ return EnumCreatureType.CREATURE; }
	
	public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount)
	{
		return !(forSpawnCount && func_104002_bU()) && type == getCreatureType();
	}
	
	/** Light check of hostile mobs: true in darkness */
	protected boolean isValidMobLightLevel()
	{
		BlockPos pos = new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v);
		if(this.field_70170_p.func_175642_b(EnumSkyBlock.SKY, pos) > this.field_70146_Z.nextInt(32))
			return false;
		return this.field_70170_p.func_175671_l(pos) <= this.field_70146_Z.nextInt(8);
	}
	
	protected boolean hasSky()
	{
		return this.field_70170_p.func_175678_i(new BlockPos(this.field_70165_t, this.func_174813_aQ().field_72338_b, this.field_70161_v));
	}
}
