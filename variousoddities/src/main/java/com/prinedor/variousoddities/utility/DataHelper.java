package com.prinedor.variousoddities.utility;

import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;

/** Helpers for values kept in an entity's data manager */
public class DataHelper
{
	/** Booleans kept as a byte parameter, 1 for true and 0 for false */
	public static class Booleans
	{
		/** Registers the parameter as false */
		public static void registerBooleanByte(EntityDataManager dataManager, DataParameter<Byte> parameter)
		{
			registerBooleanByte(dataManager, parameter, false);
		}
		
		public static void registerBooleanByte(EntityDataManager dataManager, DataParameter<Byte> parameter, boolean value)
		{
			dataManager.func_187214_a(parameter, toByte(value));
		}
		
		public static boolean getBooleanByte(EntityDataManager dataManager, DataParameter<Byte> parameter)
		{
			return dataManager.func_187225_a(parameter).byteValue() != 0;
		}
		
		public static void setBooleanByte(EntityDataManager dataManager, boolean value, DataParameter<Byte> parameter)
		{
			dataManager.func_187227_b(parameter, toByte(value));
		}
		
		private static Byte toByte(boolean value)
		{
			return Byte.valueOf((byte)(value ? 1 : 0));
		}
	}
}
