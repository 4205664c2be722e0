// Stand-in for the host (Baubles API), written for this project.
package baubles.api.cap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import baubles.api.BaublesApi;
import baubles.api.IBauble;

/**
 * The bauble slots capability. The stand-in acts as the Baubles mod: {@link #register} (called by the loader)
 * registers the capability and gives every player a saved BaublesContainer.
 */
public class BaublesCapabilities
{
    @CapabilityInject(IBaublesItemHandler.class)
    public static Capability<IBaublesItemHandler> CAPABILITY_BAUBLES = null;

    private static boolean registered;

    /**
     * Unlike the Baubles API class, which has no such method and leaves registration to the
     * Baubles mod, this stub registers the capability, its storage and its player hook itself; a
     * second call returns at once.
     */
    public static void register()
    {
        if (registered)
            return;
        registered = true;
        CapabilityManager.INSTANCE.register(IBaublesItemHandler.class, new Capability.IStorage<IBaublesItemHandler>()
        {
            public NBTBase writeNBT(Capability<IBaublesItemHandler> capability, IBaublesItemHandler instance, EnumFacing side)
            {
                return instance instanceof BaublesContainer ? ((BaublesContainer) instance).serializeNBT() : new NBTTagCompound();
            }

            public void readNBT(Capability<IBaublesItemHandler> capability, IBaublesItemHandler instance, EnumFacing side, NBTBase nbt)
            {
                if (instance instanceof BaublesContainer && nbt instanceof NBTTagCompound)
                    ((BaublesContainer) instance).deserializeNBT((NBTTagCompound) nbt);
            }
        }, BaublesContainer.class);
        try
        {
            CapabilityManager.INSTANCE.addInjectionTarget(BaublesCapabilities.class.getField("CAPABILITY_BAUBLES"));
        }
        catch (NoSuchFieldException e)
        {
            throw new IllegalStateException(e);
        }
        MinecraftForge.EVENT_BUS.register(new BaublesCapabilities());
    }

    @SubscribeEvent
    public void attachPlayer(AttachCapabilitiesEvent<Entity> event)
    {
        if (event.getObject() instanceof EntityPlayer)
            event.addCapability(new ResourceLocation("baubles", "container"), new Provider((EntityPlayer) event.getObject()));
    }

    /** As the Baubles mod's player tick: every worn bauble ticks. */
    @SubscribeEvent
    public void playerTick(LivingEvent.LivingUpdateEvent event)
    {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();
        IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);
        if (baubles == null) return;
        for (int i = 0; i < baubles.getSlots(); ++i)
        {
            ItemStack stack = baubles.getStackInSlot(i);
            if (!stack.func_190926_b() && stack.func_77973_b() instanceof IBauble) ((IBauble) stack.func_77973_b()).onWornTick(stack, player);
        }
    }

    private static final class Provider implements ICapabilitySerializable<NBTTagCompound>
    {
        private final BaublesContainer container = new BaublesContainer();

        Provider(EntityPlayer player)
        {
            container.setPlayer(player);
        }

        public boolean hasCapability(Capability<?> capability, EnumFacing facing)
        {
            return capability == CAPABILITY_BAUBLES;
        }

        public <T> T getCapability(Capability<T> capability, EnumFacing facing)
        {
            return capability == CAPABILITY_BAUBLES ? CAPABILITY_BAUBLES.<T>cast(container) : null;
        }

        public NBTTagCompound serializeNBT()
        {
            return container.serializeNBT();
        }

        public void deserializeNBT(NBTTagCompound nbt)
        {
            container.deserializeNBT(nbt);
        }
    }
}
