// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class ReflectionHelper
{
    public static class UnableToFindMethodException extends RuntimeException
    {
        private static final long serialVersionUID = 1L;

        public UnableToFindMethodException(Throwable failed)
        {
            super(failed);
        }
    }

    public static class UnableToFindFieldException extends RuntimeException
    {
        private static final long serialVersionUID = 1L;

        public UnableToFindFieldException(Throwable failed)
        {
            super(failed);
        }
    }

    /** The declared constructor with these parameter types, made accessible. */
    public static <T> Constructor<T> findConstructor(Class<T> klass, Class<?>... parameterTypes)
    {
        try
        {
            Constructor<T> c = klass.getDeclaredConstructor(parameterTypes);
            c.setAccessible(true);
            return c;
        }
        catch (NoSuchMethodException e)
        {
            throw new UnableToFindMethodException(e);
        }
    }

    /** The first declared field found under any of the names, made accessible. */
    public static Field findField(Class<?> clazz, String... fieldNames)
    {
        Exception failed = null;
        for (String name : fieldNames)
        {
            try
            {
                Field f = clazz.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            }
            catch (Exception e)
            {
                failed = e;
            }
        }
        // Only the last lookup's exception is kept; Forge's exception also takes the list of names
        // that were tried.
        throw new UnableToFindFieldException(failed);
    }
}
