/*
 * Checkbox handler that adds an id to the shared selected-id set when checked and removes it when
 * unchecked.
 */
package app.search.ui;

import app.common2.MutableOrderedSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionSetToggleLambda implements Function2 {
    public final MutableOrderedSet $selectedIds;

    public SelectionSetToggleLambda(MutableOrderedSet mutableOrderedSet) {
        this.$selectedIds = mutableOrderedSet;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Integer id = (Integer) p0;
        boolean isChecked = ((Boolean) p1).booleanValue();
        // For example, (7, true) adds 7 to the set and (7, false) removes 7 from it; each branch
        // returns Unit.
        if (isChecked) {
            this.$selectedIds.add(id);
            return Unit.INSTANCE;
        }
        this.$selectedIds.remove(id);
        return Unit.INSTANCE;
    }
}
