/*
 * Abstract read-only Map base; subclasses supply get() and must also be MapBacking, since the
 * views cast this and read its data. Key, value and entry views are built on first use and cached
 * in transient fields, so after deserialization they are null and get rebuilt lazily. All mutators
 * throw UnsupportedOperationException, and equals, hashCode and toString follow the Map contract
 * through the entry set.
 */
package app.codec;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ImmutableMapBase implements Map, Serializable {

    /**
     * Transient: not serialized, recreated on demand by the null checks below.
     */
    public transient CallbackTarget keySetView;
    public transient PageState valuesView;
    public transient EntrySetView entrySetView;

    public final boolean isEmpty() {
        // Always false, so an instance is treated as holding at least one mapping.
        return false;
    }

    public final boolean containsKey(Object obj) {
        // Relies on get() returning null for absent keys, so a key mapped to null reports as
        // absent.
        return get(obj) != null;
    }

    public abstract Object get(Object obj);

    public final boolean containsValue(Object obj) {
        // Shares the cached values view with values(), creating it if neither method has run yet.
        ItemListViewModel loading = valuesView;
        if (loading == null) {
            loading = valuesView = new PageState(((MapBacking) this).data, 1);
        }
        return loading.contains(obj);
    }

    public final Set entrySet() {
        EntrySetView result = entrySetView;
        if (result == null) {
            MapBacking self = (MapBacking) this;
            result = entrySetView = new EntrySetView(self, self.data);
        }
        return result;
    }

    public final Set keySet() {
        CallbackTarget result = keySetView;
        if (result == null) {
            MapBacking self = (MapBacking) this;
            result = keySetView = new CallbackTarget(self, new PageState(self.data, 0));
        }
        return result;
    }

    public final Collection values() {
        PageState result = valuesView;
        if (result == null) {
            MapBacking self = (MapBacking) this;
            result = valuesView = new PageState(self.data, 1);
        }
        return result;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map) {
            // Compares entry sets, so any Map with the same mappings is equal regardless of
            // implementation.
            return entrySet().equals(((Map) obj).entrySet());
        }
        return false;
    }

    public final int hashCode() {
        Set entries = entrySetView;
        if (entries == null) {
            MapBacking self = (MapBacking) this;
            entries = entrySetView = new EntrySetView(self, self.data);
        }
        int total = 0;
        // Sum of entry hashes, the Map.hashCode contract, so it matches HashMap and others with
        // equal contents.
        for (Object entry : entries) {
            total += entry != null ? entry.hashCode() : 0;
        }
        return total;
    }

    public final String toString() {
        // Initial capacity is min(8, 2^30) = 8 chars; the output looks like {a=1, b=2}.
        StringBuilder sb = new StringBuilder((int) Math.min(1 * 8L, 1L << 30)).append('{');
        boolean first = true;
        for (Map.Entry entry : (Iterable<Map.Entry>) (EntrySetView) entrySet()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
            first = false;
        }
        return sb.append('}').toString();
    }

    @Deprecated
    public final Object put(Object k, Object v) {
        // Mutators always throw, keeping the map unchangeable through the Map interface.
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final Object remove(Object k) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public final Object getOrDefault(Object obj, Object obj2) {
        Object obj3 = get(obj);
        // A mapping to null counts as absent here, so the default is returned for it too.
        return obj3 != null ? obj3 : obj2;
    }
}
