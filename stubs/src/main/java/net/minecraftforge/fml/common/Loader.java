// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.annotation.Nullable;

import baubles.api.cap.BaublesCapabilities;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * Finds the @Mod classes in the class-path directories, builds them, injects @Mod.Instance, @SidedProxy and
 * @CapabilityInject, registers @Mod.EventBusSubscriber classes, then runs pre-init, the registry events,
 * (client) ModelRegistryEvent, init and post-init.
 */
public class Loader
{
    private static final Loader INSTANCE = new Loader();
    private static final String MOD_DESC = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String[] DESCRIPTORS = { MOD_DESC, "Lnet/minecraftforge/fml/common/Mod$Instance;",
            "Lnet/minecraftforge/fml/common/SidedProxy;", "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;",
            "Lnet/minecraftforge/common/capabilities/CapabilityInject;" };

    /**
     * Mods are kept in the order their classes were found, which follows the sorted directory
     * walk. FML instead orders mods by their declared dependencies before any lifecycle event.
     */
    private final Map<String, Object> mods = new LinkedHashMap<String, Object>();
    private final Map<Object, String> modIds = new IdentityHashMap<Object, String>();
    private String activeModId;
    private File configDir;
    private boolean loaded;

    public static Loader instance()
    {
        return INSTANCE;
    }

    public static boolean isModLoaded(String modid)
    {
        return INSTANCE.mods.containsKey(modid);
    }

    public File getConfigDir()
    {
        return configDir;
    }

    /** The id of the mod being loaded (names without a domain are registered under it), else "minecraft". */
    public String activeModId()
    {
        return activeModId == null ? "minecraft" : activeModId;
    }

    /** The active mod id, or null outside any mod (the event bus remembers it per listener). */
    @Nullable
    public String getActiveModId()
    {
        return activeModId;
    }

    public void setActiveModId(@Nullable String modid)
    {
        activeModId = modid;
    }

    @Nullable
    public Object getModObject(String modid)
    {
        return mods.get(modid);
    }

    @Nullable
    public String getModId(Object mod)
    {
        return modIds.get(mod);
    }

    public Collection<Object> getModObjects()
    {
        return Collections.unmodifiableCollection(mods.values());
    }

    /** Loads every mod on the class path for the given physical side, with run/config as config folder. */
    public void loadMods(Side side, File runDir)
    {
        if (loaded)
            throw new IllegalStateException("Mods are already loaded");
        loaded = true;
        FMLCommonHandler.instance().setSide(side);
        configDir = new File(runDir, "config");
        configDir.mkdirs();
        bootstrapVanilla();
        OreDictionary.registerVanillaOres();
        BaublesCapabilities.register();

        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        if (cl == null)
            cl = Loader.class.getClassLoader();
        List<Class<?>> candidates = new ArrayList<Class<?>>();
        for (String name : scan(cl))
        {
            try
            {
                candidates.add(Class.forName(name, false, cl));
            }
            catch (ClassNotFoundException | LinkageError e)
            {
                FMLLog.log.warn("Skipping class {}: {}", name, e.toString());
            }
        }

        // Build the mods.
        for (Class<?> c : candidates)
        {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null)
                continue;
            activeModId = mod.modid();
            try
            {
                java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor();
                ctor.setAccessible(true);
                Object obj = ctor.newInstance();
                mods.put(mod.modid(), obj);
                modIds.put(obj, mod.modid());
                FMLLog.log.info("Loaded mod {} ({} {})", mod.modid(), mod.name(), mod.version());
            }
            catch (ReflectiveOperationException e)
            {
                throw new RuntimeException("Could not construct mod " + c.getName(), unwrap(e));
            }
            activeModId = null;
        }

        // Injections and subscribers.
        for (Class<?> c : candidates)
        {
            String owner = ownerModId(c);
            activeModId = owner;
            for (Field f : c.getDeclaredFields())
            {
                if (!Modifier.isStatic(f.getModifiers()))
                    continue;
                Mod.Instance inst = f.getAnnotation(Mod.Instance.class);
                if (inst != null)
                {
                    Object mod = mods.get(inst.value().isEmpty() ? owner : inst.value());
                    if (mod != null)
                        setStatic(f, mod);
                }
                SidedProxy proxy = f.getAnnotation(SidedProxy.class);
                if (proxy != null)
                {
                    String target = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                    try
                    {
                        java.lang.reflect.Constructor<?> ctor = Class.forName(target, true, cl).getDeclaredConstructor();
                        ctor.setAccessible(true);
                        setStatic(f, ctor.newInstance());
                    }
                    catch (ReflectiveOperationException e)
                    {
                        throw new RuntimeException("Could not build sided proxy " + target, unwrap(e));
                    }
                }
                if (f.isAnnotationPresent(CapabilityInject.class))
                    CapabilityManager.INSTANCE.addInjectionTarget(f);
            }
            for (Method m : c.getDeclaredMethods())
                if (Modifier.isStatic(m.getModifiers()) && m.isAnnotationPresent(CapabilityInject.class))
                    CapabilityManager.INSTANCE.addInjectionTarget(m);
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && Arrays.asList(sub.value()).contains(side))
                MinecraftForge.EVENT_BUS.register(c);
            activeModId = null;
        }

        // No FMLConstructionEvent comes before this pre-init pass, and no IMC event or
        // FMLLoadCompleteEvent follows post-init below. FML's lifecycle sends all three.
        for (Map.Entry<String, Object> e : mods.entrySet())
        {
            activeModId = e.getKey();
            dispatch(e.getValue(), new FMLPreInitializationEvent(configDir, e.getKey()));
        }
        activeModId = null;

        fire(ForgeRegistries.BLOCKS, "blocks");
        fire(ForgeRegistries.ITEMS, "items");
        fire(ForgeRegistries.POTIONS, "potions");
        fire(ForgeRegistries.BIOMES, "biomes");
        fire(ForgeRegistries.SOUND_EVENTS, "soundevents");
        fire(ForgeRegistries.POTION_TYPES, "potiontypes");
        fire(ForgeRegistries.ENCHANTMENTS, "enchantments");
        fire(ForgeRegistries.ENTITIES, "entities");
        fire(ForgeRegistries.RECIPES, "recipes");
        if (side == Side.CLIENT)
            MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());

        for (Map.Entry<String, Object> e : mods.entrySet())
        {
            activeModId = e.getKey();
            dispatch(e.getValue(), new FMLInitializationEvent());
        }
        for (Map.Entry<String, Object> e : mods.entrySet())
        {
            activeModId = e.getKey();
            dispatch(e.getValue(), new FMLPostInitializationEvent());
        }
        activeModId = null;
    }

    /** Fills the vanilla registries first (as Minecraft's bootstrap does), so mod entries get the ids after them. */
    private static void bootstrapVanilla()
    {
        for (String name : new String[] { "Blocks", "Items", "MobEffects", "PotionTypes", "Enchantments", "SoundEvents", "Biomes" })
        {
            try
            {
                Class.forName("net.minecraft.init." + name, true, Loader.class.getClassLoader());
            }
            catch (ClassNotFoundException e)
            {
                throw new IllegalStateException("Missing vanilla registry class " + name, e);
            }
        }
    }

    /** Calls the mod's @Mod.EventHandler methods that take this kind of event (also used for server events). */
    public void dispatch(Object mod, FMLEvent event)
    {
        for (Method m : mod.getClass().getDeclaredMethods())
        {
            // A handler runs for any event that is an instance of its parameter type, so one that
            // takes a supertype receives several events. FML's mod container matches only the
            // event's exact class.
            if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1 || !m.getParameterTypes()[0].isInstance(event))
                continue;
            m.setAccessible(true);
            try
            {
                m.invoke(mod, event);
            }
            catch (IllegalAccessException | InvocationTargetException e)
            {
                throw new RuntimeException("Mod " + modIds.get(mod) + " failed in " + event.getClass().getSimpleName(), unwrap(e));
            }
        }
    }

    /** Sends an FML event to every mod. */
    public void dispatchAll(FMLEvent event)
    {
        for (Map.Entry<String, Object> e : mods.entrySet())
        {
            activeModId = e.getKey();
            dispatch(e.getValue(), event);
        }
        activeModId = null;
    }

    private <T extends IForgeRegistryEntry<T>> void fire(ForgeRegistry<T> registry, String name)
    {
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<T>(new ResourceLocation("minecraft", name), registry));
    }

    private String ownerModId(Class<?> c)
    {
        for (Class<?> k = c; k != null; k = k.getEnclosingClass())
        {
            Mod mod = k.getAnnotation(Mod.class);
            if (mod != null)
                return mod.modid();
            Mod.EventBusSubscriber sub = k.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub != null && !sub.modid().isEmpty())
                return sub.modid();
        }
        return mods.size() == 1 ? mods.keySet().iterator().next() : null;
    }

    private static void setStatic(Field f, Object value)
    {
        try
        {
            f.setAccessible(true);
            f.set(null, value);
        }
        catch (ReflectiveOperationException e)
        {
            throw new RuntimeException("Could not set " + f, e);
        }
    }

    private static Throwable unwrap(Throwable e)
    {
        return e instanceof InvocationTargetException && e.getCause() != null ? e.getCause() : e;
    }

    /** Names of the classes in class-path directories whose class file mentions one of the FML annotations. */
    private static List<String> scan(ClassLoader cl)
    {
        // Only directories are searched for classes; a jar contributes just the directories named
        // in its manifest Class-Path. FML's discoverer also reads classes from jars on the class
        // path and in the mods folder.
        Set<File> roots = new LinkedHashSet<File>();
        for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator))
            if (!entry.isEmpty())
                addRoot(new File(entry), roots);
        for (ClassLoader l = cl; l != null; l = l.getParent())
            if (l instanceof URLClassLoader)
                for (URL url : ((URLClassLoader) l).getURLs())
                    if ("file".equals(url.getProtocol()))
                        addRoot(new File(url.getPath()), roots);
        List<String> found = new ArrayList<String>();
        for (File root : roots)
            if (root.isDirectory())
                walk(root, root, found);
        return found;
    }

    /** Adds a directory, or the Class-Path entries of a jar's manifest (as test runners use). */
    private static void addRoot(File f, Set<File> roots)
    {
        if (f.isDirectory())
        {
            roots.add(f.getAbsoluteFile());
            return;
        }
        if (!f.isFile() || !f.getName().endsWith(".jar"))
            return;
        try (JarFile jar = new JarFile(f))
        {
            Manifest mf = jar.getManifest();
            String cp = mf == null ? null : mf.getMainAttributes().getValue("Class-Path");
            if (cp == null)
                return;
            for (String part : cp.trim().split("\\s+"))
            {
                try
                {
                    URL url = new URL(f.toURI().toURL(), part);
                    if ("file".equals(url.getProtocol()))
                    {
                        File d = new File(java.net.URLDecoder.decode(url.getPath(), "UTF-8"));
                        if (d.isDirectory())
                            roots.add(d.getAbsoluteFile());
                    }
                }
                catch (IOException ignored)
                {
                }
            }
        }
        catch (IOException ignored)
        {
        }
    }

    private static void walk(File root, File dir, List<String> found)
    {
        File[] files = dir.listFiles();
        if (files == null)
            return;
        Arrays.sort(files);
        for (File f : files)
        {
            if (f.isDirectory())
                walk(root, f, found);
            else if (f.getName().endsWith(".class") && mentionsAnnotation(f))
            {
                String rel = root.toURI().relativize(f.toURI()).getPath();
                found.add(rel.substring(0, rel.length() - ".class".length()).replace('/', '.'));
            }
        }
    }

    private static boolean mentionsAnnotation(File f)
    {
        try
        {
            // Annotations are found by searching the raw class bytes for their type descriptors
            // rather than by parsing the class file, as FML does with ASM. A class that merely
            // mentions such a type is therefore also returned, and the reflective annotation
            // checks in loadMods filter it out.
            String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
            for (String d : DESCRIPTORS)
                if (text.contains(d))
                    return true;
            return false;
        }
        catch (IOException e)
        {
            return false;
        }
    }
}
