/*
 * Entry-set view that reports exactly one entry. Iteration and copying delegate to the
 * SingletonImmutableList, while size is fixed at 1.
 */
package app.mlsdk;

import java.util.Iterator;

public final class SingletonEntrySet extends ComponentHostMarker {
    public final transient AdNetworkLoader map;
    public final transient SingletonImmutableList values;

    public SingletonEntrySet(AdNetworkLoader immutableMap, SingletonImmutableList singletonImmutableList) {
        this.map = immutableMap;
        this.values = singletonImmutableList;
    }

    @Override
    public final Iterator iterator() {
        return this.values.listIterator(0);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final ElementIterator elementIterator() {
        return this.values.listIterator(0);
    }

    @Override
    public final int copyInto(int i, Object[] array) {
        return this.values.copyInto(i, array);
    }

    @Override
    public final boolean contains(Object obj) {
        // Membership is decided by looking the argument itself up in the map and testing for a
        // non-null result.
        return this.map.get(obj) != null;
    }
}
