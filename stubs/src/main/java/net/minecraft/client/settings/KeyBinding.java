// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/** A named key with a category; its pressed state is set through setKeyBindState. Mouse buttons are codes below 0 (button - 100). */
public class KeyBinding implements Comparable<KeyBinding>
{
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();

    private final String description;
    private final String category;
    private final int defaultKey;
    private int keyCode;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category)
    {
        this.description = description;
        this.keyCode = keyCode;
        this.defaultKey = keyCode;
        this.category = category;
        ALL.add(this);
    }

    /** setKeyBindState: presses or releases every binding on the key. */
    public static void func_74510_a(int keyCode, boolean pressed)
    {
        for (KeyBinding binding : ALL)
            if (binding.keyCode == keyCode && keyCode != 0)
            {
                if (pressed && !binding.pressed) binding.pressTime++;
                binding.pressed = pressed;
            }
    }

    /** unPressAllKeys */
    public static void func_74506_a()
    {
        for (KeyBinding binding : ALL) { binding.pressed = false; binding.pressTime = 0; }
    }

    /** isKeyDown */
    public boolean func_151470_d() { return this.pressed; }

    /** isPressed: true once for each press not yet taken. */
    public boolean func_151468_f()
    {
        if (this.pressTime == 0) return false;
        this.pressTime--;
        return true;
    }

    /** getKeyCode */
    public int func_151463_i() { return this.keyCode; }
    /** setKeyCode */
    public void func_151462_b(int keyCode) { this.keyCode = keyCode; }
    /** getKeyCodeDefault */
    public int func_151469_h() { return this.defaultKey; }
    /** getKeyDescription */
    public String func_151464_g() { return this.description; }
    /** getKeyCategory */
    public String func_151466_e() { return this.category; }

    @Override
    public int compareTo(KeyBinding other)
    {
        int c = this.category.compareTo(other.category);
        return c != 0 ? c : this.description.compareTo(other.description);
    }

    @Override
    public String toString() { return this.description + " (" + this.category + ", key " + this.keyCode + ")"; }
}
