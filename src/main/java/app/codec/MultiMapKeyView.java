/*
 * Key-set view of a multimap: containment, equality and hashing use the backing map's key set;
 * clear removes keys one at a time via MapKeyIterator.
 */
package app.codec;

import java.util.Collection;
import java.util.Iterator;

public final class MultiMapKeyView extends AbstractKeySet {

    public final MultiMapOwner owner;

    public MultiMapKeyView(final MultiMapOwner owner, final BackingMap map) {
        super(map);
        this.owner = owner;
    }

    @Override
    public final void clear() {
        // Removing via the iterator, not the map, lets each removal take MapKeyIterator's own
        // path.
        for (
            final Iterator<Object> iter = iterator();
            iter.hasNext(); ) {
            iter.next();
            iter.remove();
        }
    }

    @Override
    public final boolean containsAll(final Collection<?> collection) {
        return map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(final Object object) {
        return (this == object) || map.keySet().equals(object);
    }

    @Override
    public final int hashCode() {
        return map.keySet().hashCode();
    }

    @Override
    public final Iterator<Object> iterator() {
        return new MapKeyIterator(this, map.entrySet().iterator());
    }

    @Override
    public final boolean remove(final Object key) {
        // True only if the key held values: [a, b] gives size 2 and true; an empty collection is
        // still removed but gives false.
        final Collection<?> pairs = (Collection<?>) map.remove(key);
        if (pairs != null) {
            final int size = pairs.size();
            pairs.clear();
            if (size > 0) {
                return true;
            }
        }
        return false;
    }
}
