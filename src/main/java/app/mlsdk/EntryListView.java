/*
 * Read-only list over a MapEntrySet whose flat entries array stores each pair as key then value,
 * returning each pair as an immutable map entry.
 */
package app.mlsdk;

import java.util.AbstractMap;

public final class EntryListView extends ExpandableItem {
    public final MapEntrySet backing;

    public EntryListView(final MapEntrySet backing) {
        this.backing = backing;
    }

    @Override
    public final Object get(final int n) {
        ItemListViewModel.checkIndex(n, this.backing.count);
        // Pair n sits at 2n and 2n + 1, so n = 2 reads entries[4] and entries[5]; each getClass
        // call throws if either slot is null.
        final Object o = this.backing.entries[n + n];
        o.getClass();
        final Object o2 = this.backing.entries[n + n + 1];
        o2.getClass();
        return new AbstractMap.SimpleImmutableEntry(o, o2);
    }

    @Override
    public final int size() {
        return this.backing.count;
    }
}
