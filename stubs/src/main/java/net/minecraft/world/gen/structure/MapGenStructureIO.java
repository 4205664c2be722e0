// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.world.gen.structure;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/** The names structure starts and pieces are saved under. */
public class MapGenStructureIO
{
    /**
     * The registry starts empty; the game's class fills it with its own structures and pieces when
     * loaded, so here only names registered at run time resolve.
     */
    private static final Map<String, Class<? extends StructureStart>> startNameToClass = new HashMap<String, Class<? extends StructureStart>>();
    private static final Map<Class<? extends StructureStart>, String> startClassToName = new HashMap<Class<? extends StructureStart>, String>();
    private static final Map<String, Class<? extends StructureComponent>> componentNameToClass = new HashMap<String, Class<? extends StructureComponent>>();
    private static final Map<Class<? extends StructureComponent>, String> componentClassToName = new HashMap<Class<? extends StructureComponent>, String>();

    public static void func_143034_b(Class<? extends StructureStart> startClass, String structureName)
    {
        startNameToClass.put(structureName, startClass);
        startClassToName.put(startClass, structureName);
    }

    public static void func_143031_a(Class<? extends StructureComponent> componentClass, String componentName)
    {
        componentNameToClass.put(componentName, componentClass);
        componentClassToName.put(componentClass, componentName);
    }

    public static String func_143033_a(StructureStart start) { return startClassToName.get(start.getClass()); }

    public static String func_143036_a(StructureComponent component) { return componentClassToName.get(component.getClass()); }

    @Nullable
    public static StructureStart func_143035_a(NBTTagCompound tagCompound, World worldIn)
    {
        Class<? extends StructureStart> clazz = startNameToClass.get(tagCompound.func_74779_i("id"));
        if (clazz == null) return null;
        try
        {
            StructureStart start = clazz.newInstance();
            start.func_143020_a(worldIn, tagCompound);
            return start;
        }
        catch (Exception e)
        {
            // Any failure, during creation or reading, throws here; the game instead logs a failed
            // creation and skips the start by returning null.
            throw new RuntimeException("Failed to load structure start " + tagCompound.func_74779_i("id"), e);
        }
    }

    @Nullable
    public static StructureComponent func_143032_b(NBTTagCompound tagCompound, World worldIn)
    {
        Class<? extends StructureComponent> clazz = componentNameToClass.get(tagCompound.func_74779_i("id"));
        if (clazz == null) return null;
        try
        {
            StructureComponent c = clazz.newInstance();
            c.func_143009_a(worldIn, tagCompound);
            return c;
        }
        catch (Exception e)
        {
            throw new RuntimeException("Failed to load structure piece " + tagCompound.func_74779_i("id"), e);
        }
    }
}
