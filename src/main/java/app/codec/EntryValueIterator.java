/*
 * Wraps an iterator of Map.Entry objects and yields each entry's value, forwarding hasNext and
 * remove unchanged.
 */
package app.codec;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates over the values of an iterator of map entries.
 */
public abstract class EntryValueIterator
implements Iterator
{
    public final Iterator delegate;

    public EntryValueIterator(Iterator delegate) {
        this.delegate = delegate;
        // getClass() on a null delegate throws NullPointerException, so construction fails early.
        delegate.getClass();
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        // Elements that are not Map.Entry throw ClassCastException.
        return ((Map.Entry) this.delegate.next()).getValue();
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
