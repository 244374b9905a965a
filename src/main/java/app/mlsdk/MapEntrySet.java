/*
 * Entry-set view backed by an AdNetworkLoader map and an array. Iteration and copying go through
 * an EntryListView that is created on first use and cached in the inherited view field.
 */
package app.mlsdk;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends ComponentHostMarker {
    public final transient AdNetworkLoader map;
    public final transient Object[] entries;
    public final transient int count;

    public MapEntrySet(AdNetworkLoader immutableMap, Object[] array) {
        this.map = immutableMap;
        this.entries = array;
        this.count = 1;
    }

    @Override
    public final Iterator iterator() {
        // The view is built lazily, and iterator, elementIterator and copyInto all share the same
        // cached instance.
        if (this.view == null) {
            this.view = new EntryListView(this);
        }
        return this.view.listIterator(0);
    }

    @Override
    public final int size() {
        // Returns the count that the constructor fixes at 1, whatever the length of the array.
        return this.count;
    }

    @Override
    public final ElementIterator elementIterator() {
        if (this.view == null) {
            this.view = new EntryListView(this);
        }
        return this.view.listIterator(0);
    }

    @Override
    public final int copyInto(int i, Object[] array) {
        ExpandableItem directView = this.view;
        if (directView == null) {
            directView = new EntryListView(this);
            this.view = directView;
        }
        return directView.copyInto(i, array);
    }

    @Override
    public final boolean contains(Object obj) {
        boolean z = false;
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // An entry matches only when its value is non-null and equals the map's value for its key.
        // An entry whose value is null is never reported as contained.
        if (value != null && value.equals(this.map.get(key))) {
            z = true;
        }
        return z;
    }
}
