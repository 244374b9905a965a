/*
 * Gives a Map.Entry bound to one key of a BackingMap and caches the slot where that key was found.
 * The map can change after the entry is made, so getValue and setValue first check the cached slot
 * through refreshIndex and fall back to a fresh lookup. When delegateOrNull returns a map, both go
 * straight to that map instead.
 */
package app.codec;

import java.util.Map;

public final class MapEntryView extends BaseMapEntry {
    public final BackingMap map;
    public final Object key;
    public int index;

    public MapEntryView(BackingMap backingMap, int index) {
        this.map = backingMap;
        Object[] keys = backingMap.keys;
        keys.getClass();
        this.key = keys[index];
        this.index = index;
    }

    // Re-resolves the cached index if the map changed since this entry was created.
    public final void refreshIndex() {
        int cachedIndex = this.index;
        Object key = this.key;
        BackingMap backingMap = this.map;
        // The cached slot is kept only if it is in range and still holds the same key. For
        // example, slot 2 after size drops to 2 is out of range and forces indexOf, which may give
        // -1.
        if (cachedIndex != -1 && cachedIndex < backingMap.size()) {
            int currentIndex = this.index;
            Object[] keys = backingMap.keys;
            keys.getClass();
            if (NullSafeEquals.equalsNullSafe(key, keys[currentIndex])) {
                return;
            }
        }
        Object notFound = BackingMap.NOT_FOUND;
        this.index = backingMap.indexOf(key);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        BackingMap backingMap = this.map;
        Map delegate = backingMap.delegateOrNull();
        if (delegate != null) {
            return delegate.get(this.key);
        }
        refreshIndex();
        // -1 means the key is no longer in the map, so the value reads as null.
        if (this.index == -1) {
            return null;
        }
        Object[] values = backingMap.values;
        values.getClass();
        return values[this.index];
    }

    @Override
    public final Object setValue(Object value) {
        BackingMap backingMap = this.map;
        Map delegate = backingMap.delegateOrNull();
        Object key = this.key;
        if (delegate != null) {
            return delegate.put(key, value);
        }
        refreshIndex();
        int currentIndex = this.index;
        // If the key is gone, setValue puts it back and returns null as the previous value.
        if (currentIndex == -1) {
            backingMap.put(key, value);
            return null;
        }
        Object[] values = backingMap.values;
        values.getClass();
        Object previous = values[currentIndex];
        values[currentIndex] = value;
        return previous;
    }
}
