/*
 * Reward that runs a named server function as if the rewarded player had issued it. The name
 * constructor or readFromJson sets a cached function holder, and applyToPlayer resolves that
 * holder against the server and runs the result through a one-off command sender that mirrors the
 * player. readFromNBT builds a new instance rather than filling this one, so callers must keep its
 * return value. Taking the reward away does nothing.
 */
package com.prinedor.variousoddities.pact.rewards;

import com.google.gson.JsonObject;

import net.minecraft.client.resources.I18n;
import net.minecraft.command.CommandResultStats;
import net.minecraft.command.FunctionObject;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public class RewardFunction implements IRewardHandler
{
	/**
	 * Stays null after the no-argument constructor until readFromJson runs, and applyToPlayer
	 * dereferences it without a check.
	 */
	FunctionObject.CacheableFunction function;
	
	public RewardFunction() { }
	
	public RewardFunction(ResourceLocation functionName)
	{
		function = new FunctionObject.CacheableFunction(functionName);
	}
	
	public boolean applyToPlayer(EntityPlayerMP player)
	{
		// Final copies let the anonymous sender below capture the player and server.
		final EntityPlayerMP finalPlayer = player;
		final MinecraftServer playerServer = player.field_71133_b;
		// Resolution goes through the server's func_193030_aL() result, and the call below only
		// runs the function when this comes back non-null.
		FunctionObject functionObject = function.func_193518_a(playerServer.func_193030_aL());
		ICommandSender commandSender = new ICommandSender(){

			public String func_70005_c_() {	return finalPlayer.func_70005_c_();	}
			
			public ITextComponent func_145748_c_() {	return finalPlayer.func_145748_c_();	}

			// Messages sent back to this sender are discarded, so the function's output never
			// reaches the player's chat.
			public void func_145747_a(ITextComponent component) {	}

			// Any requested permission level up to 2 is granted and anything higher is refused,
			// whatever the command name.
			public boolean func_70003_b(int permLevel, String commandName)	{	return permLevel <= 2;	}

			public BlockPos func_180425_c() {	return finalPlayer.func_180425_c();	}

			public Vec3d func_174791_d() {	return finalPlayer.func_174791_d();	}

			public World func_130014_f_() {	return finalPlayer.field_70170_p;	}

			public Entity func_174793_f() {	return finalPlayer;	}

			// Output is echoed according to the "commandBlockOutput" rule read from the first
			// entry of field_71305_c.
			public boolean func_174792_t_() {	return playerServer.field_71305_c[0].func_82736_K().func_82766_b("commandBlockOutput");	}

			public void func_174794_a(CommandResultStats.Type type, int amount) {	finalPlayer.func_174794_a(type, amount);	}

			public MinecraftServer func_184102_h() {	return finalPlayer.func_184102_h();	}
		};
		// The same sender is handed over with the function, so every command in it runs with the
		// player's position, world and entity.
		if(functionObject != null)	playerServer.func_193030_aL().func_194019_a(functionObject, commandSender);
		// Reports success even when the function could not be resolved and nothing ran.
		return true;
	}

	/** Has no effect */
	public boolean takeFromPlayer(EntityPlayerMP player) { return false; }
	
	public RewardFunction readFromJson(JsonObject object)
	{
		// Without a "function" key the holder falls back to CacheableFunction.field_193519_a
		// instead of staying null.
		if(object.has("function"))	function = new FunctionObject.CacheableFunction(new ResourceLocation(JsonUtils.func_151200_h(object, "function")));
		else						function = FunctionObject.CacheableFunction.field_193519_a;
		
		return this;
	}

	public RewardFunction readFromNBT(NBTTagCompound compound)
	{
		// A missing "function" tag reads as whatever func_74779_i returns and is still wrapped in
		// a ResourceLocation.
		return new RewardFunction(new ResourceLocation(compound.func_74779_i("function")));
	}

	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		compound.func_74778_a("function", this.function.toString());
		return compound;
	}

	public String func_176610_l()	{	return "function="+this.function;	}
	
	public String translate()
	{
		return I18n.func_135052_a("pact.varodd:reward_function", function.toString());
	}
}
