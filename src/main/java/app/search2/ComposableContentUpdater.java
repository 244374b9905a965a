/*
 * Re-runs SearchHistoryHeader for the stored SearchConditionState and modifier when invoked with a
 * Composer. The Int argument is only unboxed, which throws if it is not a Number.
 */
package app.search2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentUpdater implements Function2 {
    public final SearchConditionState searchConditionState;
    public final Modifier modifier;
    public final int changed;

    public ComposableContentUpdater(SearchConditionState searchConditionState, Modifier modifier, int changed) {
        this.searchConditionState = searchConditionState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Only the change mask is rebuilt on each call, and the default mask stays fixed at 0.
        SearchComposablesKt.SearchHistoryHeader(this.searchConditionState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
