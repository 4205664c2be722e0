/*
 * Defines toggle, position, counter and option buttons that act on a mob, each with an id, a name
 * that builds a translation key, and one value. A press goes to onButton with the mob and its
 * controller, which changes the value in place. On the client, getTranslatedName shows the value
 * either as format arguments or as part of the key. clone builds a new control with the same
 * settings and copies the value by writing it to a fresh compound and reading it back, so any
 * field that NBT does not hold has to go through the constructor.
 */
package com.prinedor.variousoddities.entity.ai.pet;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class EntityControl
{
	public static abstract class Control
	{
		private final String translatableName;
		private final int id;
		
		public Control(int idIn, String nameIn)
		{
			this.id = idIn;
			this.translatableName = nameIn;
		}
		
		public int id() { return this.id; }
		public String name() { return this.translatableName; }
		
		/** Returns the translated name for this button as string */
		@SideOnly(Side.CLIENT)
		public String getTranslatedName() { return I18n.func_135052_a("mob_control.varodd:"+name(), new Object[0]); }
		
		/** Returns true when this button is allowed to be used in current circumstances */
		public boolean enabled(Entity mobIn, EntityLivingBase controllerIn, Control[] controlsIn){ return true; }
		
		/**
		 * Both the mob and its controller are passed in, so a subclass can read either one, as
		 * ControlPos does.
		 */
		public abstract void onButton(Entity mobIn, EntityLivingBase controllerIn);
		/**
		 * Returns the instance so it can be chained onto a new object, which every clone here
		 * relies on.
		 */
		public abstract Control readFromNBT(NBTTagCompound compound);
		public abstract NBTTagCompound writeToNBT(NBTTagCompound compound);
		
		/** Returns a copy of this button with identical values */
		@Override
		public abstract Control clone();
	}
	
	public static class ControlBool extends Control
	{
		/**
		 * Starts false on construction, and clone then overwrites it from NBT.
		 */
		private boolean value = false;
		
		public ControlBool(int idIn, String nameIn) { super(idIn, nameIn); }

		@Override
		public Control clone()
		{
			// Copies the value through a throwaway compound: write stores "Value", and read sets
			// it on the new instance and returns that instance.
			return new ControlBool(this.id(), this.name()).readFromNBT(this.writeToNBT(new NBTTagCompound()));
		}

		/**
		 * Uses the base key but passes "ON" or "OFF" as the single format argument, so the state
		 * only shows if the translation has a slot for it.
		 */
		@SideOnly(Side.CLIENT)
		public String getTranslatedName() { return I18n.func_135052_a("mob_control.varodd:"+name(), new Object[] { (value ? "ON" : "OFF")}); }

		/**
		 * Each press flips the value, and neither entity is read.
		 */
		public void onButton(Entity mobIn, EntityLivingBase controllerIn){ this.value = !this.value; }
		
		public Control readFromNBT(NBTTagCompound compound)
		{
			this.value = compound.func_74767_n("Value");
			return this;
		}
		
		public NBTTagCompound writeToNBT(NBTTagCompound compound)
		{
			compound.func_74757_a("Value", value);
			return compound;
		}
		
		public boolean value(){ return this.value; }
	}
	
	public static class ControlPos extends Control
	{
		/**
		 * Stays BlockPos.field_177992_a until the first press or load.
		 */
		private BlockPos value = BlockPos.field_177992_a;
		/**
		 * Chooses whose position a press records: the controller's when true, the mob's otherwise.
		 */
		private final boolean controllerPos;
		
		public ControlPos(int idIn, String nameIn, boolean fromController){ super(idIn, nameIn); this.controllerPos = fromController; }
		
		@Override
		public Control clone()
		{
			return new ControlPos(this.id(), this.name(), this.controllerPos).readFromNBT(this.writeToNBT(new NBTTagCompound()));
		}
		
		@SideOnly(Side.CLIENT)
		public String getTranslatedName()
		{
			return I18n.func_135052_a("mob_control.varodd:"+name(), new Object[] { 
					(this.value.func_177958_n()), 
					(this.value.func_177956_o()),  
					(this.value.func_177952_p())
			});
		}
		
		/**
		 * Captures the position at the moment of the press, and later movement does not change it.
		 */
		public void onButton(Entity mobIn, EntityLivingBase controllerIn){ this.value = (this.controllerPos ? controllerIn : mobIn).func_180425_c(); }
		
		public Control readFromNBT(NBTTagCompound compound)
		{
			this.value = NBTUtil.func_186861_c(compound);
			return this;
		}
		
		/**
		 * Ignores the compound passed in and returns a new one from NBTUtil, so callers must keep
		 * the return value; clone works because it reads that return value.
		 */
		public NBTTagCompound writeToNBT(NBTTagCompound compound){ return NBTUtil.func_186859_a(this.value); }
		
		public BlockPos value(){ return this.value; }
	}
	
	public static class ControlInteger extends Control
	{
		private int value = 0;
		/**
		 * Presses keep the value in 0 to maxValue - 1, but a loaded value is not clamped until the
		 * next press wraps it.
		 */
		protected final int maxValue;
		
		public ControlInteger(int idIn, String nameIn, int maxValueIn)
		{
			super(idIn, nameIn);
			this.maxValue = maxValueIn;
		}

		@Override
		public Control clone()
		{
			return new ControlInteger(this.id(), this.name(), this.maxValue).readFromNBT(this.writeToNBT(new NBTTagCompound()));
		}
		
		@SideOnly(Side.CLIENT)
		public String getTranslatedName(){ return I18n.func_135052_a("mob_control.varodd:"+name(), new Object[] { this.value }); }

		/**
		 * Increments and then wraps: with maxValue 3, presses go 0, 1, 2, 0. A maxValue of 0 makes
		 * the modulo throw ArithmeticException.
		 */
		public void onButton(Entity mobIn, EntityLivingBase controllerIn){ this.value = ++this.value % this.maxValue; }

		public Control readFromNBT(NBTTagCompound compound)
		{
			this.value = compound.func_74762_e("Value");
			return this;
		}
		
		public NBTTagCompound writeToNBT(NBTTagCompound compound)
		{
			compound.func_74768_a("Value", this.value);
			return compound;
		}

		public int value(){ return this.value; }
	}
	
	public static class ControlOption extends ControlInteger
	{
		public ControlOption(int idIn, String nameIn, int maxValueIn) { super(idIn, nameIn, maxValueIn); }
		
		@Override
		public Control clone()
		{
			// Overrides the parent clone so the copy stays a ControlOption and keeps its
			// per-option label.
			return new ControlOption(this.id(), this.name(), this.maxValue).readFromNBT(this.writeToNBT(new NBTTagCompound()));
		}
		
		/**
		 * Appends the value to the key, so name "mode" with value 2 gives
		 * "mob_control.varodd:mode.2"; each option from 0 to maxValue - 1 needs its own
		 * translation.
		 */
		@SideOnly(Side.CLIENT)
		public String getTranslatedName(){ return I18n.func_135052_a("mob_control.varodd:"+name()+"."+this.value(), new Object[0]); }
	}
}
