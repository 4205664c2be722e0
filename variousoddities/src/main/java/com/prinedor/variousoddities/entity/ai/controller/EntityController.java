/*
 * Groups AI tasks, each with its priority, under one condition so a mob can switch whole sets of
 * behaviour. setActive(true) adds every task to the mob's task list, and setActive(false) removes
 * them. shouldApply only reports the condition; calling setActive is left to the caller.
 */
package com.prinedor.variousoddities.entity.ai.controller;

import com.google.common.base.Predicate;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.ai.EntityAIBase;

/** A set of behaviours a mob runs while its condition holds */
public class EntityController<T extends EntityLiving>
{
	public final int priority;
	protected final T theEntity;
	private final Predicate<T> condition;
	/**
	 * Keeps insertion order, so tasks are added in the order given. Adding the same task again
	 * only changes its priority.
	 */
	private final Map<EntityAIBase, Integer> behaviours = new LinkedHashMap<EntityAIBase, Integer>();
	private boolean active = false;
	
	public EntityController(int priorityIn, T entityIn, Predicate<T> conditionIn)
	{
		this.priority = priorityIn;
		this.theEntity = entityIn;
		this.condition = conditionIn;
	}
	
	public void addBehaviour(int priorityIn, EntityAIBase behaviour)
	{
		// A task added while the controller is active reaches the mob only after a
		// setActive(false) followed by a setActive(true).
		behaviours.put(behaviour, priorityIn);
	}
	
	public boolean shouldApply(){ return condition.apply(theEntity); }
	
	/** Adds the behaviours to the mob's tasks, or removes them */
	public void setActive(boolean par1Bool)
	{
		// Repeating the current state does nothing, so repeated calls do not add tasks twice.
		if(par1Bool == active) return;
		active = par1Bool;
		for(Map.Entry<EntityAIBase, Integer> entry : behaviours.entrySet())
			if(active)
				theEntity.field_70714_bg.func_75776_a(entry.getValue(), entry.getKey());
			else
				theEntity.field_70714_bg.func_85156_a(entry.getKey());
	}
}
