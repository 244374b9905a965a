/*
 * Entry-set view over a MultiMapView: membership reads the view's backing map, iteration goes
 * through EntrySetIterator, and removal deletes the key from the owning multimap's map and clears
 * that key's value collection.
 */
package app.codec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class MultiMapEntryView extends AbstractEntrySet {

    public final MultiMapView owner;

    public MultiMapEntryView(final MultiMapView owner) {
        super();
        this.owner = owner;
    }

    /**
     * Delegates to the backing map's entry set; a NullPointerException or ClassCastException from
     * it means the entry counts as absent.
     */
    @Override
    public final boolean contains(final Object entry) {
        final Collection<?> entries = owner.map.entrySet();
        try {
            return entries.contains(entry);
        } catch (final NullPointerException | ClassCastException e) {
            return false;
        }
    }

    @Override
    public final Iterator<Map.Entry<Object, Object>> iterator() {
        return new EntrySetIterator(owner);
    }

    /**
     * Entries that contains rejects return false before the cast below; past that check the method
     * returns true.
     */
    @Override
    public final boolean remove(final Object entry) {
        if (!contains(entry)) {
            return false;
        }
        final Map.Entry<?, ?> pair = (Map.Entry<?, ?>)entry;
        final Object key = pair.getKey();
        Object removed = null;
        try {
            removed = owner.owner.map.remove(key);
        } catch (final NullPointerException | ClassCastException e) {
            // keys the backing map cannot hold are treated as absent
        }
        final Collection<?> values = (Collection<?>) removed;
        if (values != null) {
            values.size();
            values.clear();
        }
        return true;
    }
}
