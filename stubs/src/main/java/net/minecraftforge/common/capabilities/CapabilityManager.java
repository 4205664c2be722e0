// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Registers capabilities by interface and hands each to the @CapabilityInject fields/methods that asked for it
 * (the loader reports those through {@link #addInjectionTarget}).
 */
public class CapabilityManager
{
    public static final CapabilityManager INSTANCE = new CapabilityManager();

    private final Map<String, Capability<?>> providers = new HashMap<String, Capability<?>>();
    private final Map<String, List<Object>> targets = new HashMap<String, List<Object>>();

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, final Class<? extends T> implementation)
    {
        register(type, storage, new Callable<T>()
        {
            public T call() throws Exception
            {
                return implementation.newInstance();
            }
        });
    }

    public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory)
    {
        String name = type.getName().intern();
        // A null storage or factory is accepted here, whereas Forge rejects either at once.
        if (providers.containsKey(name))
            throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + name);
        Capability<T> cap = new Capability<T>(name, storage, factory);
        providers.put(name, cap);
        List<Object> list = targets.get(name);
        if (list != null)
            for (Object target : list)
                inject(target, cap);
    }

    /** A static field or static method carrying @CapabilityInject; filled now if registered, else on registration. */
    public void addInjectionTarget(Object fieldOrMethod)
    {
        CapabilityInject ann = fieldOrMethod instanceof Field ? ((Field) fieldOrMethod).getAnnotation(CapabilityInject.class)
                : ((Method) fieldOrMethod).getAnnotation(CapabilityInject.class);
        String name = ann.value().getName();
        List<Object> list = targets.get(name);
        if (list == null)
            targets.put(name, list = new ArrayList<Object>());
        list.add(fieldOrMethod);
        Capability<?> cap = providers.get(name);
        if (cap != null)
            inject(fieldOrMethod, cap);
    }

    private static void inject(Object target, Capability<?> cap)
    {
        try
        {
            if (target instanceof Field)
            {
                Field f = (Field) target;
                f.setAccessible(true);
                f.set(null, cap);
            }
            else
            {
                Method m = (Method) target;
                m.setAccessible(true);
                m.invoke(null, cap);
            }
        }
        catch (ReflectiveOperationException e)
        {
            // A failed injection throws here, whereas Forge logs a warning and carries on with the
            // other targets.
            throw new RuntimeException("Could not inject capability " + cap.getName() + " into " + target, e);
        }
    }
}
