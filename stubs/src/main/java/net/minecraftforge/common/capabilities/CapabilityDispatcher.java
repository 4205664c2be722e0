// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.INBTSerializable;

/** The providers attached to one object; asks each in turn and saves the serializable ones by key. */
public class CapabilityDispatcher implements ICapabilitySerializable<NBTTagCompound>
{
    private final Map<ResourceLocation, ICapabilityProvider> providers;

    public CapabilityDispatcher(Map<ResourceLocation, ICapabilityProvider> providers, @Nullable ICapabilityProvider parent)
    {
        this.providers = new LinkedHashMap<ResourceLocation, ICapabilityProvider>();
        if (parent != null)
            this.providers.put(new ResourceLocation("forge", "parent"), parent);
        this.providers.putAll(providers);
    }

    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing)
    {
        for (ICapabilityProvider p : providers.values())
            if (p.hasCapability(capability, facing))
                return true;
        return false;
    }

    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing)
    {
        for (ICapabilityProvider p : providers.values())
        {
            T ret = p.getCapability(capability, facing);
            if (ret != null)
                return ret;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public NBTTagCompound serializeNBT()
    {
        NBTTagCompound nbt = new NBTTagCompound();
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : providers.entrySet())
            if (e.getValue() instanceof INBTSerializable)
            {
                NBTBase tag = ((INBTSerializable<NBTBase>) e.getValue()).serializeNBT();
                // A provider whose serializeNBT returns null is skipped in this stub, so no key is
                // written for it; Forge's real dispatcher has no such check and passes every
                // serializable provider's tag straight to setTag.
                if (tag != null)
                    nbt.func_74782_a(e.getKey().toString(), tag);
            }
        return nbt;
    }

    @SuppressWarnings("unchecked")
    public void deserializeNBT(NBTTagCompound nbt)
    {
        for (Map.Entry<ResourceLocation, ICapabilityProvider> e : providers.entrySet())
        {
            String key = e.getKey().toString();
            if (e.getValue() instanceof INBTSerializable && nbt.func_74764_b(key))
                ((INBTSerializable<NBTBase>) e.getValue()).deserializeNBT(nbt.func_74781_a(key));
        }
    }
}
