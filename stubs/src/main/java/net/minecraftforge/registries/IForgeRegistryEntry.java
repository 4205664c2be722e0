// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import com.google.common.reflect.TypeToken;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V>
{
    V setRegistryName(ResourceLocation name);

    @Nullable
    ResourceLocation getRegistryName();

    Class<V> getRegistryType();

    /** Base class for registry entries (Block, Item, Potion, ...). */
    @SuppressWarnings({"unchecked", "serial"})
    abstract class Impl<V extends IForgeRegistryEntry<V>> implements IForgeRegistryEntry<V>
    {
        private final TypeToken<V> token = new TypeToken<V>(getClass()) {};
        private ResourceLocation registryName;

        // Forge logs a warning when a given domain differs from the active mod's id; this stub
        // does not.
        public final V setRegistryName(String name)
        {
            if (registryName != null)
                throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
            // A name without a domain takes the id of the mod being loaded.
            registryName = name.indexOf(':') >= 0 ? new ResourceLocation(name) : new ResourceLocation(Loader.instance().activeModId(), name);
            return (V) this;
        }

        public final V setRegistryName(ResourceLocation name)
        {
            return setRegistryName(name.toString());
        }

        public final V setRegistryName(String modid, String name)
        {
            return setRegistryName(modid + ":" + name);
        }

        @Nullable
        public final ResourceLocation getRegistryName()
        {
            return registryName;
        }

        public final Class<V> getRegistryType()
        {
            return (Class<V>) token.getRawType();
        }
    }
}
