/*
 * Re-runs SearchComposablesKt.SelectableFilterItem for one FilterType with the shared
 * SearchConditionState, a one-argument selection callback and a modifier captured at construction,
 * each time it is invoked with a Composer. The Int argument is unboxed and discarded.
 */
package app.search2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectionChangeUpdater implements Function2 {
    public final FilterType filterType;
    public final SearchConditionState searchConditionState;
    public final Function1 onSelectionChange;
    public final Modifier modifier;
    public final int changed;

    public SelectionChangeUpdater(FilterType filterType, SearchConditionState searchConditionState, Function1 onSelectionChange, Modifier modifier, int changed) {
        this.filterType = filterType;
        this.searchConditionState = searchConditionState;
        this.onSelectionChange = onSelectionChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Modifier modifier = this.modifier;
        // The change mask gets bit 0, the force flag, so a stored 10 becomes 11 before
        // updateChangedFlags. The default mask is fixed at 0.
        SearchComposablesKt.SelectableFilterItem(this.filterType, this.searchConditionState, this.onSelectionChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
