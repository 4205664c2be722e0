/*
 * Client-to-server request carrying a spell id and an optional name. The server looks the id up in
 * the world's spell records and acts only if the sending player is the spell's caster. With a name
 * it renames the spell; without one it tries to dismiss it.
 */
package com.prinedor.variousoddities.network;

import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells;
import com.prinedor.variousoddities.utility.registry.WorldSavedDataSpells.SpellData;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.relauncher.Side;

/** Asks the server to dismiss one of the player's active spells, or to rename it */
public class PacketActiveSpellUpdate extends PacketAbstract.PacketAbstractServer<PacketActiveSpellUpdate>
{
	private int spellID;
	/** Null to dismiss the spell */
	private String name = null;
	
	public PacketActiveSpellUpdate() { }
	
	public PacketActiveSpellUpdate(int idIn)
	{
		this.spellID = idIn;
	}
	
	public PacketActiveSpellUpdate(int idIn, String nameIn)
	{
		this(idIn);
		this.name = nameIn;
	}
	
	protected void read(PacketBuffer buffer) throws IOException
	{
		spellID = buffer.readInt();
		// The flag written by write tells whether a name string follows.
		name = buffer.readBoolean() ? buffer.func_150789_c(64) : null;
	}
	
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeInt(spellID);
		buffer.writeBoolean(name != null);
		if(name != null)
			buffer.func_180714_a(name);
	}
	
	public void process(EntityPlayer player, Side side)
	{
		SpellData data = WorldSavedDataSpells.get(player.func_130014_f_()).getSpellByID(spellID);
		// Unknown ids, records without a spell, and requests from anyone but the caster are
		// dropped.
		if(data == null || data.getSpell() == null || data.getCaster(player.func_130014_f_()) != player)
			return;
		// Dismissal needs isDismissable, and a permanent spell must also be isAlwaysDismissable.
		if(name != null)
			data.setCustomName(name);
		else if(data.getSpell().isDismissable() && (!data.isPermanent() || data.getSpell().isAlwaysDismissable()))
			data.setDead(player.func_130014_f_());
	}
}
