/*
 * Presents the keys of a BackingMap as a Set, and every operation reads or changes the map itself.
 * When delegateOrNull returns a map, iterator and remove go to that map's key set. Otherwise
 * iteration uses KeyIterator over the map's slots.
 */
package app.codec;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class KeySetCollection extends AbstractSet {
    public final BackingMap map;

    public KeySetCollection(BackingMap backingMap) {
        this.map = backingMap;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final Iterator iterator() {
        BackingMap backingMap = this.map;
        Map delegate = backingMap.delegateOrNull();
        if (delegate != null) {
            return delegate.keySet().iterator();
        }
        return new KeyIterator(backingMap);
    }

    @Override
    public final boolean remove(Object obj) {
        boolean remove;
        BackingMap backingMap = this.map;
        Map delegate = backingMap.delegateOrNull();
        if (delegate != null) {
            return delegate.keySet().remove(obj);
        }
        // removeKey returns the NOT_FOUND sentinel for an absent key, and that becomes false here.
        if (backingMap.removeKey(obj) != BackingMap.NOT_FOUND) {
            remove = true;
        } else {
            remove = false;
        }
        return remove;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
