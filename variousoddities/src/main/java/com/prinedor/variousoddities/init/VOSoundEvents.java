/*
 * Builds each sound event as a static field, using one varodd resource location as both its sound
 * name and its registry name. It then registers the fields together when Forge's sound event
 * registry event fires.
 */
package com.prinedor.variousoddities.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/** The mod's sounds */
@Mod.EventBusSubscriber(modid = "varodd")
public class VOSoundEvents
{
	public static final SoundEvent BLOCK_GEAR_TURN = create("block.gear.turn");
	public static final SoundEvent BLOCK_WINCH_TURN = create("block.winch.turn");
	
	private static SoundEvent create(String nameIn)
	{
		ResourceLocation name = new ResourceLocation("varodd", nameIn);
		return new SoundEvent(name).setRegistryName(name);
	}
	
	@SubscribeEvent
	public static void registerSounds(RegistryEvent.Register<SoundEvent> event)
	{
		// A new sound field must also be listed here, or it is never registered.
		event.getRegistry().registerAll(BLOCK_GEAR_TURN, BLOCK_WINCH_TURN);
	}
}
