// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Dispatches posted events to @SubscribeEvent methods. register(Class) takes the class's static methods,
 * register(Object) the object's instance methods. Listeners run by priority, then in registration order.
 */
public class EventBus
{
    private static final class Listener
    {
        final Object owner;
        final Object target;
        final Method method;
        final Class<?> eventType;
        final Type genericArg;
        final EventPriority priority;
        final boolean receiveCanceled;
        final long order;
        final String modId = Loader.instance().getActiveModId();

        Listener(Object owner, Object target, Method method, Class<?> eventType, Type genericArg, SubscribeEvent sub, long order)
        {
            this.owner = owner;
            this.target = target;
            this.method = method;
            this.eventType = eventType;
            this.genericArg = genericArg;
            this.priority = sub.priority();
            this.receiveCanceled = sub.receiveCanceled();
            this.order = order;
        }

        boolean accepts(Event event)
        {
            if (!eventType.isInstance(event))
                return false;
            if (genericArg != null && event instanceof GenericEvent)
                return genericArg.equals(((GenericEvent<?>) event).getGenericType());
            return true;
        }
    }

    private final List<Listener> listeners = new ArrayList<Listener>();
    private final Map<Class<?>, List<Listener>> cache = new HashMap<Class<?>, List<Listener>>();
    private long counter;

    public synchronized void register(Object target)
    {
        for (Listener l : listeners)
            if (l.owner == target)
                return;
        boolean statics = target instanceof Class;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        List<Method> methods = new ArrayList<Method>();
        collectMethods(cls, methods);
        for (Method m : methods)
        {
            // Forge also subscribes a method whose @SubscribeEvent sits only on the same method
            // declared in a superclass or interface, but this stub reads the annotation on the
            // found method alone, so such an override is skipped here.
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics)
                continue;
            // FML strips members marked for the other physical side, so they never subscribe.
            SideOnly only = m.getAnnotation(SideOnly.class);
            if (only != null && only.value() != FMLCommonHandler.instance().getSide())
                continue;
            Class<?>[] params = m.getParameterTypes();
            if (params.length != 1 || !Event.class.isAssignableFrom(params[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
            Type genericArg = null;
            Type p = m.getGenericParameterTypes()[0];
            if (GenericEvent.class.isAssignableFrom(params[0]) && p instanceof ParameterizedType)
            {
                Type arg = ((ParameterizedType) p).getActualTypeArguments()[0];
                genericArg = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (!(genericArg instanceof Class))
                    genericArg = null;
            }
            m.setAccessible(true);
            listeners.add(new Listener(target, statics ? null : target, m, params[0], genericArg, sub, counter++));
        }
        cache.clear();
    }

    /** Public methods including inherited ones, plus the class's own declared methods. */
    private static void collectMethods(Class<?> cls, List<Method> out)
    {
        // Unlike Forge, whose bus only looks at public methods, this stub also subscribes the
        // class's own non-public methods, so a private @SubscribeEvent handler runs here but is
        // never called in the game.
        for (Method m : cls.getMethods())
            out.add(m);
        for (Method m : cls.getDeclaredMethods())
            if (!Modifier.isPublic(m.getModifiers()))
                out.add(m);
    }

    public synchronized void unregister(Object target)
    {
        for (int i = listeners.size() - 1; i >= 0; i--)
            if (listeners.get(i).owner == target)
                listeners.remove(i);
        cache.clear();
    }

    /** Runs the event's listeners; returns true when the event is cancelable and was canceled. */
    public boolean post(Event event)
    {
        List<Listener> candidates;
        synchronized (this)
        {
            candidates = cache.get(event.getClass());
            if (candidates == null)
            {
                candidates = new ArrayList<Listener>();
                for (Listener l : listeners)
                    if (l.eventType.isAssignableFrom(event.getClass()))
                        candidates.add(l);
                candidates.sort(new Comparator<Listener>()
                {
                    public int compare(Listener a, Listener b)
                    {
                        int c = a.priority.compareTo(b.priority);
                        return c != 0 ? c : Long.compare(a.order, b.order);
                    }
                });
                cache.put(event.getClass(), candidates);
            }
        }
        boolean cancelable = event.isCancelable();
        for (Listener l : candidates)
        {
            if (!l.accepts(event))
                continue;
            if (cancelable && event.isCanceled() && !l.receiveCanceled)
                continue;
            // Runs as the mod that registered the listener, so names it registers get that mod's domain.
            Loader loader = Loader.instance();
            String previous = loader.getActiveModId();
            if (l.modId != null)
                loader.setActiveModId(l.modId);
            try
            {
                l.method.invoke(l.target, event);
            }
            catch (InvocationTargetException e)
            {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException)
                    throw (RuntimeException) cause;
                if (cause instanceof Error)
                    throw (Error) cause;
                throw new RuntimeException(cause);
            }
            catch (IllegalAccessException e)
            {
                throw new RuntimeException(e);
            }
            finally
            {
                loader.setActiveModId(previous);
            }
        }
        return cancelable && event.isCanceled();
    }
}
