/*
 * Selects a whole size group at once by adding the id of each ItemSize in the captured group to
 * the shared selected-id set.
 */
package app.search.ui;

import java.util.ArrayList;
import java.util.Iterator;

import app.common2.MutableOrderedSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyIdsAction implements Function0 {
    public final ItemSizeGroup $holder;
    public final MutableOrderedSet $selectedIds;

    public CopyIdsAction(ItemSizeGroup holder, MutableOrderedSet mutableOrderedSet) {
        this.$holder = holder;
        this.$selectedIds = mutableOrderedSet;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ArrayList arrayList = this.$holder.getSizes();
        Iterator it = arrayList.iterator();
        // Ids are added in the order of the size list; an empty list leaves the set as it was.
        while (it.hasNext()) {
            Integer id = ((ItemSize) it.next()).getId();
            this.$selectedIds.add(id);
        }
        return Unit.INSTANCE;
    }
}
