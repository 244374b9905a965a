/*
 * Re-runs FilterItem for one FilterType with the shared SearchConditionState, the onClick callback
 * and a modifier, all captured at construction, whenever it is invoked with a Composer. The Int
 * argument is read and dropped. The stored change mask gets bit 0 set before updateChangedFlags
 * normalizes it.
 */
package app.search2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSelectorUpdater implements Function2 {
    public final FilterType filterType;
    public final SearchConditionState searchConditionState;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int changed;

    public ComposableSelectorUpdater(FilterType filterType, SearchConditionState searchConditionState, Function0 onClick, Modifier modifier, int changed) {
        this.filterType = filterType;
        this.searchConditionState = searchConditionState;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Modifier modifier = this.modifier;
        // A default mask of 0 means no parameter falls back to its default.
        SearchComposablesKt.FilterItem(this.filterType, this.searchConditionState, this.onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
