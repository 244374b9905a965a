/*
 * Presents a BackingMap's key-value pairs as a Set of Map.Entry objects, working on the map's own
 * arrays. When delegateOrNull returns a map, contains, iterator and remove use that map's entry
 * set instead. Otherwise contains finds the key's slot and compares values, remove works directly
 * on the hash table and arrays, and iteration uses EntryIterator.
 */
package app.codec;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

// Entry-set view over the backing map; delegates when the map has a delegate.
public final class KeySetView extends AbstractSet {
    public final BackingMap map;

    public KeySetView(BackingMap backingMap) {
        this.map = backingMap;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        BackingMap backingMap = this.map;
        Map delegate = backingMap.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().contains(obj);
        }
        // Anything that is not a Map.Entry is never an element, so it falls through to false.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            int index = backingMap.indexOf(entry.getKey());
            if (index != -1) {
                Object[] values = backingMap.values;
                values.getClass();
                // A key stored with a different value also yields false, for example k stored with
                // 1 tested against an entry k=2.
                if (NullSafeEquals.equalsNullSafe(values[index], entry.getValue())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        BackingMap backingMap = this.map;
        Map delegate = backingMap.delegateOrNull();
        return delegate != null ? delegate.entrySet().iterator() : new EntryIterator(backingMap);
    }

    @Override
    public final boolean remove(Object obj) {
        Map delegate = this.map.delegateOrNull();
        if (delegate != null) {
            return delegate.entrySet().remove(obj);
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            BackingMap backingMap = this.map;
            if (!backingMap.arraysNotAllocated()) {
                int mask = backingMap.hashMask();
                Object key = entry.getKey();
                Object value = entry.getValue();
                Object table = backingMap.table;
                table.getClass();
                int[] entries = backingMap.entries;
                entries.getClass();
                Object[] keys = backingMap.keys;
                keys.getClass();
                Object[] values = backingMap.values;
                values.getClass();
                // removeEntry gets the key, value, mask and all four arrays, and returns the freed
                // slot, or -1 when nothing was removed.
                int removed = HashTables.removeEntry(key, value, mask, table, entries, keys, values);
                if (removed != -1) {
                    // moveLastEntry runs before size is decremented, and then modCount rises by
                    // 32, the same step HashIterator.remove adds to its saved count.
                    backingMap.moveLastEntry(removed, mask);
                    backingMap.size--;
                    backingMap.modCount += 32;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
