// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class Event
{
    public enum Result { DENY, DEFAULT, ALLOW }

    /** An event class with this (or a superclass with this) carries a Result. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface HasResult
    {
    }

    private boolean canceled;
    private Result result = Result.DEFAULT;

    public Event()
    {
    }

    public boolean isCancelable()
    {
        return hasAnnotation(getClass(), Cancelable.class);
    }

    public boolean isCanceled()
    {
        return canceled;
    }

    public void setCanceled(boolean cancel)
    {
        if (!isCancelable())
            throw new UnsupportedOperationException("Attempted to cancel an event that is not cancelable: " + getClass().getName());
        canceled = cancel;
    }

    public boolean hasResult()
    {
        return hasAnnotation(getClass(), HasResult.class);
    }

    public Result getResult()
    {
        return result;
    }

    public void setResult(Result value)
    {
        result = value;
    }

    private static boolean hasAnnotation(Class<?> cls, Class<? extends java.lang.annotation.Annotation> ann)
    {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass())
            if (c.isAnnotationPresent(ann))
                return true;
        return false;
    }
}
