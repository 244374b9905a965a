/*
 * Zero-argument action that appends every ItemStatus enum entry, in declaration order, to the
 * captured MutableOrderedSet, then returns Unit.
 */
package app.search.ui;

import app.common2.MutableOrderedSet;
import app.listing4.ItemStatus;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.jvm.functions.Function0;

public final class SortOrderEntriesInvoker implements Function0 {
    public final MutableOrderedSet sortOrder;

    public SortOrderEntriesInvoker(MutableOrderedSet mutableOrderedSet) {
        this.sortOrder = mutableOrderedSet;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EnumEntries<ItemStatus> entries = ItemStatus.getEntries();
        // The set is changed in place and is not cleared first, so each call adds all the entries
        // to whatever the set already holds.
        CollectionsKt.addAll(this.sortOrder, entries);
        return Unit.INSTANCE;
    }
}
