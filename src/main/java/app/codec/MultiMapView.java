/*
 * Map view of a multimap over a backing map of value collections; get wraps a key's list in a list
 * view, remove returns a copy of the values, and lookups treat keys the map rejects as absent.
 */
package app.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.Set;

public final class MultiMapView extends AbstractMultiMap {

    public final MultiMapOwner owner;
    public transient final BackingMap map;

    public MultiMapView(final MultiMapOwner owner, final BackingMap map) {
        super();
        this.owner = owner;
        this.map = map;
    }

    @Override
    final public void clear() {
        // When the view shares the owner's map, each value collection is emptied before the map is
        // cleared, so anyone still holding one of those collections sees it empty; otherwise every
        // entry is removed through EntrySetIterator.
        if (map == owner.map) {
            // simple case : just clear the underlying structures.
            for (final Object pairs : map.values()) {
                ((Collection<?>) pairs).clear();
            }
            map.clear();
        } else {
            for (
                final Iterator<?> iter = new EntrySetIterator(this);
                iter.hasNext(); ) {
                iter.next();
                iter.remove();
            }
        }
    }

    @Override
    final public boolean containsKey(final Object key) {
        try {
            return map.containsKey(key);
        } catch (final NullPointerException | ClassCastException e) {
            return false;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        return (this == obj) || map.equals(obj);
    }

    @Override
    final public Object get(final Object key) {
        Object found = null;
        try {
            found = map.get(key);
        } catch (final NullPointerException | ClassCastException e) {
            // keys the backing map cannot hold are treated as absent
        }
        final Collection<?> pairs = (Collection<?>) found;
        if (pairs == null) {
            return null;
        }
        // The owner must be a ListMultiMapOwner and each value a List, or these casts throw
        // ClassCastException.
        final ListMultiMapOwner listOwner = (ListMultiMapOwner) owner;
        final List<?> list = (List<?>) pairs;
        // RandomAccess lists, such as ArrayList, get RandomAccessValues; others, such as
        // LinkedList, get ListValues.
        return (list instanceof RandomAccess) ?
            new RandomAccessValues(listOwner, key, list, null) : new ListValues(listOwner, key, list, null);
    }

    @Override
    public final int hashCode() {
        return map.hashCode();
    }

    @Override
    final public Set keySet() {
        return owner.keySet();
    }

    @Override
    final public Object remove(final Object key) {
        final Collection<?> pairs = (Collection<?>) map.remove(key);
        if (pairs == null) {
            return null;
        }
        // Values are copied before the stored collection is cleared, so for [a, b] the caller
        // still gets [a, b] while the stored collection ends empty.
        final ArrayList<Object> values = new ArrayList<>(3);
        values.addAll(pairs);
        pairs.size();
        pairs.clear();
        return values;
    }

    @Override
    final public int size() {
        // Counts keys, not values.
        return map.size();
    }

    @Override
    public final String toString() {
        return map.toString();
    }
}
