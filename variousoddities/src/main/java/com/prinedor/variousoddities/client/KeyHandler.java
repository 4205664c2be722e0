/*
 * Registers three key bindings and polls the raw keyboard and mouse on each client tick to find
 * the tick on which a binding goes down. Each such press either starts companion marking, runs the
 * companion action with the player's func_70093_af flag, or opens GUI 26. A mark press also starts
 * a countdown, and when it runs out the marking is issued. The bindings enter keyStates during
 * class initialisation, so registerKeys only has something to register once the class has loaded.
 */
package com.prinedor.variousoddities.client;

import com.prinedor.variousoddities.VariousOddities;
import com.prinedor.variousoddities.config.ConfigVO;
import com.prinedor.variousoddities.utility.CompanionMarking;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class KeyHandler
{
	/**
	 * Keeps each binding's down state from the last poll and doubles as the set of bindings that
	 * registerKeys hands to the registry.
	 */
	private static final Map<KeyBinding, Boolean> keyStates = new HashMap<KeyBinding, Boolean>();
	/**
	 * Holds the bindings whose state flipped in the latest poll; it is cleared at the start of
	 * every poll.
	 */
	private static final List<KeyBinding> stateChanges = new ArrayList<KeyBinding>();
	
	private static final String CATEGORY = "key.varodd:categories";
	private static final String CATEGORY_MAIN = CATEGORY+".main";
	
	/**
	 * These initialisers call registerKeyBinding, so they have to come after keyStates is created;
	 * placed above it, they would find a null map.
	 */
	public static final KeyBinding	KEY_MARK = registerKeyBinding(new KeyBinding("key.varodd:mark", 45, CATEGORY_MAIN)),
									KEY_COMPANION = registerKeyBinding(new KeyBinding("key.varodd:companion", 46, CATEGORY_MAIN)),
									KEY_SPELLS = registerKeyBinding(new KeyBinding("key.varodd:active_spells", 37, CATEGORY_MAIN));
	
	private static Minecraft mc = Minecraft.func_71410_x();
	
	/**
	 * Ticks left before the pending marking is issued; zero or below means nothing is pending.
	 */
	private static int markTimeOut = 0;
	
	// Tracks the binding's state so registerKeys can register it later
    private static KeyBinding registerKeyBinding(KeyBinding bindingIn)
    {
        keyStates.put(bindingIn, Boolean.valueOf(false));
        return bindingIn;
    }
	
	public static void registerKeys()
	{
        for(KeyBinding binding : keyStates.keySet())
        {
        	ClientRegistry.registerKeyBinding(binding);
        }
	}
	
	@SubscribeEvent
	public static void onClientTickEvent(TickEvent.ClientTickEvent event)
	{
		// Only the START phase goes on, and nothing happens while there is no player.
		if(event.phase == TickEvent.Phase.END) return;
		else if(mc.field_71439_g == null)
			return;
		// The poll runs even when the focus check below fails, so a key pressed while unfocused is
		// already recorded and does not count as a press when focus returns.
		updateKeyStates();
		if(mc.field_71415_G)
		{
			// The else-if chain allows one action per tick, and the mark key comes first.
			if(keyPressed(KEY_MARK))
			{
				// Each new mark press restarts the countdown, so pressing again delays the issue.
				markTimeOut = ConfigVO.Client.markerTimeOut;
				CompanionMarking.onMarkKey(mc.field_71439_g);
			}
			else if(keyPressed(KEY_COMPANION))
				CompanionMarking.onCompanionKey(mc.field_71439_g, mc.field_71439_g.func_70093_af());
			else if(keyPressed(KEY_SPELLS))
				mc.field_71439_g.openGui(VariousOddities.instance, 26, mc.field_71441_e, 0, 0, 0);
		}
		
		// The tick of the press already counts down, so with a timeout of 20 the value drops to 19
		// at once and issueMarking runs 19 ticks later. A timeout of 1 issues on the same tick,
		// and 0 or less never issues.
		if(markTimeOut > 0 && --markTimeOut <= 0)
			CompanionMarking.issueMarking(mc.field_71439_g);
	}
	
	/**
	 * True only on the tick the key goes down: a held key shows no change on later ticks, and a
	 * release is a change whose state is false.
	 */
	private static boolean keyPressed(KeyBinding binding) { return stateChanges.contains(binding) && keyStates.get(binding); }
	
	public static void updateKeyStates()
	{
		stateChanges.clear();
		
		for(KeyBinding binding : keyStates.keySet())
		{
			int keyCode = binding.func_151463_i();
			// Mouse buttons are stored as button - 100
			boolean state = keyCode >= 0 ? Keyboard.isKeyDown(keyCode) : Mouse.isButtonDown(keyCode + 100);
			if(state != keyStates.get(binding))
				stateChanges.add(binding);
			
			keyStates.put(binding, state);
		}
	}
}
