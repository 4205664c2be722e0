// Stand-in for the host (Minecraft 1.12.2 / Forge), written for this project.
package net.minecraft.util;

import com.google.common.base.Preconditions;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.annotation.Nullable;

/** A list that refuses nulls; a fixed-size one (withSize) resets cleared slots to its default. */
public class NonNullList<E> extends AbstractList<E> {
    private final List<E> delegate;
    private final E defaultElement;

    protected NonNullList(List<E> delegate, @Nullable E defaultElement) {
        this.delegate = delegate;
        this.defaultElement = defaultElement;
    }

    /** create: a growable list */
    public static <E> NonNullList<E> func_191196_a() {
        return new NonNullList<E>(new ArrayList<E>(), null);
    }

    /** withSize: a fixed-size list filled with the default */
    public static <E> NonNullList<E> func_191197_a(int size, E fill) {
        Preconditions.checkNotNull(fill);
        Object[] a = new Object[size];
        Arrays.fill(a, fill);
        @SuppressWarnings("unchecked")
        List<E> l = (List<E>) Arrays.asList(a);
        return new NonNullList<E>(l, fill);
    }

    public E get(int i) { return delegate.get(i); }

    public E set(int i, E e) {
        Preconditions.checkNotNull(e);
        return delegate.set(i, e);
    }

    public void add(int i, E e) {
        Preconditions.checkNotNull(e);
        delegate.add(i, e);
    }

    public E remove(int i) { return delegate.remove(i); }

    public int size() { return delegate.size(); }

    public void clear() {
        if (defaultElement == null) {
            super.clear();
        } else {
            for (int i = 0; i < size(); i++) set(i, defaultElement);
        }
    }
}
