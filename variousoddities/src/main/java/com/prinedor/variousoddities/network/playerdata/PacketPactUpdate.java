/*
 * Server-to-client update of the player's pact, chosen by an action code. Action 0 sets the pact
 * named by criteriaName. Action 1 sets count on the criterion with that name. Action 2 sets the
 * level to the absolute value of count, so -3 and 3 both give 3. Any other code changes nothing,
 * but the pact is still stored back.
 */
package com.prinedor.variousoddities.network.playerdata;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.capabilities.player.PlayerPact;
import com.prinedor.variousoddities.network.PacketAbstract;
import com.prinedor.variousoddities.pact.criteria.PactCriterion;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;

/** Packet to synchronize updates in a player's pact data, like progress through
 * a particular stage of their pact.
 */
public class PacketPactUpdate extends PacketAbstract.PacketAbstractClient<PacketPactUpdate>
{
	private String criteriaName;
	private int count;
	private int action;
	
	public PacketPactUpdate() { }
	
	public PacketPactUpdate(String nameIn, int countIn, int actionIn)
	{
		super();
		this.criteriaName = nameIn;
		this.count = countIn;
		this.action = actionIn;
	}
	
	protected void write(PacketBuffer buffer) throws IOException
	{
		buffer.writeInt(action);
		// The name's length is written before the name. Read passes that int to the string read,
		// so this order must match in both methods.
		buffer.writeInt(this.criteriaName.length());
		buffer.func_180714_a(this.criteriaName);
		buffer.writeInt(this.count);
	}

	protected void read(PacketBuffer buffer) throws IOException
	{
		action = buffer.readInt();
		this.criteriaName = buffer.func_150789_c(buffer.readInt());
		this.count = buffer.readInt();
	}

	public void process(EntityPlayer player, Side side)
	{
		final PlayerPact pact = VariousOddities.proxy.getPactData(player);
		
		switch(action)
		{
			case 0:
				pact.setPact(new ResourceLocation(criteriaName), 0);
				break;
			case 1:
				// Only the first criterion with a matching name is updated and re-added. A name
				// with no match leaves the pact as it was.
				for(PactCriterion criterion : pact.getCriteria().values())
					if(criterion.name.equals(criteriaName))
					{
						criterion.setCount(count);
						pact.addCriterion(criterion);
						break;
					}
				break;
			case 2:
				pact.setLevel(Math.abs(count));
				break;
		}
		VariousOddities.proxy.setPactData(player, pact);
	}
}
