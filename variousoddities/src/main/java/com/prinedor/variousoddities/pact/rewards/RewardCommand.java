/*
 * Pact reward that runs a stored command string as if from a command block at the player's
 * position. A private CommandBlockBaseLogic subclass supplies the server, the world and that
 * position. The command is read from JSON or NBT, cannot be revoked, and is shown to the player
 * through a translated message.
 */
package com.prinedor.variousoddities.pact.rewards;

import com.google.gson.JsonObject;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.CommandBlockBaseLogic;
import net.minecraft.util.JsonUtils;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class RewardCommand implements IRewardHandler
{
	String command;
	
	public RewardCommand() { }
	
	public RewardCommand(String commandIn)
	{
		this.command = commandIn;
	}
	
	public boolean applyToPlayer(EntityPlayerMP player)
	{
		// Captures the player's block position at the moment the reward is applied, and the
		// command runs from there.
		CommandLogic logic = new CommandLogic(player.func_180425_c(), player.field_71133_b, player.func_130014_f_(), command);
		logic.func_145755_a(player.func_130014_f_());
		return true;
	}
	
	public boolean takeFromPlayer(EntityPlayerMP player)
	{
		// Commands cannot be undone, so revocation always reports false.
		return false;
	}
	
	public RewardCommand readFromJson(JsonObject object)
	{
		// A missing command key leaves an empty string rather than null.
		if(object.has("command"))
			command = JsonUtils.func_151200_h(object, "command");
		else
			command = "";
		return this;
	}
	
	public RewardCommand readFromNBT(NBTTagCompound compound)
	{
		return new RewardCommand(compound.func_74779_i("command"));
	}
	
	public NBTTagCompound writeToNBT(NBTTagCompound compound)
	{
		compound.func_74778_a("command", command);
		return compound;
	}

	public String func_176610_l()
	{
		return "command="+command;
	}

	public String translate()
	{
		return I18n.func_135052_a("pact.varodd:reward_command", command.toString());
	}
	
	private static class CommandLogic extends CommandBlockBaseLogic
	{
		private final MinecraftServer server;
		private final BlockPos position;
		private final World world;
		
		public CommandLogic(BlockPos position, MinecraftServer server, World world, String command)
		{
			this.server = server;
			this.position = position;
			this.world = world;
			func_145752_a(command);
		}
		
		public World func_130014_f_() { return world; }
		
		public MinecraftServer func_184102_h() { return server; }
		
		public BlockPos func_180425_c() { return position; }
		
		/**
		 * The position vector is the block centre; for example, block (10, 64, -3) gives (10.5,
		 * 64.5, -2.5).
		 */
		public Vec3d func_174791_d() { return new Vec3d((double)position.func_177958_n() + 0.5D, (double)position.func_177956_o() + 0.5D, (double)position.func_177952_p() + 0.5D); }
		
		/**
		 * Does nothing, since there is no real command block to update.
		 */
		public void func_145756_e() { }
		
		public int func_145751_f() { return 0; }
		
		/**
		 * Writes only the block coordinates, as three ints in x, y, z order.
		 */
		public void func_145757_a(ByteBuf buf)
		{
			buf.writeInt(position.func_177958_n());
			buf.writeInt(position.func_177956_o());
			buf.writeInt(position.func_177952_p());
		}
	}
}
