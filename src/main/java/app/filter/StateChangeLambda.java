/*
 * Captures a FilterCondition, a selection callback, an index and a changed mask. On invoke with a
 * Composer, it calls SavedSearchComposablesKt.SavedSearchItem with them; the second argument is
 * ignored.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StateChangeLambda implements Function2 {
    public final FilterCondition holder;
    public final Function1 onItemSelected;
    public final int index;
    public final int changedFlags;

    /**
     * i is the item index and i2 the changed mask. Swapping them would send the index as
     * recomposition flags.
     */
    public StateChangeLambda(FilterCondition savedSearchItemHolder, Function1 function1, int i, int i2) {
        this.holder = savedSearchItemHolder;
        this.onItemSelected = function1;
        this.index = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FilterCondition savedSearchItemHolder = this.holder;
        Function1 function1 = this.onItemSelected;
        int i = this.index;
        // The mask gets bit 0 set before updateChangedFlags, and SavedSearchItem receives no
        // trailing int after it.
        SavedSearchComposablesKt.SavedSearchItem(savedSearchItemHolder, function1, i, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
