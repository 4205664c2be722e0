// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.settings;

import java.util.Arrays;

/** The client's settings: the key bindings (mods' bindings are appended by ClientRegistry) and view options. */
public class GameSettings
{
    public KeyBinding field_151445_Q = new KeyBinding("key.inventory", 18, "key.categories.inventory");
    /** keyBindings: every binding the options list shows. */
    public KeyBinding[] field_74324_K = new KeyBinding[] { field_151445_Q };

    /** thirdPersonView: 0 first person, 1 behind, 2 in front. */
    public int field_74320_O;
    /** guiScale: 0 is auto. */
    public int field_74335_Z;

    /** Adds a binding to the list (what ClientRegistry.registerKeyBinding does). */
    public void addKeyBinding(KeyBinding binding)
    {
        this.field_74324_K = Arrays.copyOf(this.field_74324_K, this.field_74324_K.length + 1);
        this.field_74324_K[this.field_74324_K.length - 1] = binding;
    }
}
