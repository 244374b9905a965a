/*
 * Recomposition entry for SearchScaffold. It captures the SearchFilterState, the SearchState,
 * eight callbacks, a modifier, a PagerController, a ComposableLambda and three int masks. On
 * invoke it repeats the SearchScaffold call with the supplied composer, keeping the same argument
 * order. Two of the masks pass through updateChangedFlags, while the third is passed exactly as
 * stored.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import composables.ComposableLambda;
import kotlin.Unit;
import app.ui.PagerController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchHeaderContentWrapper implements kotlin.jvm.functions.Function2 {
    public final SearchFilterState viewModel;
    public final SearchState owner;
    public final kotlin.jvm.functions.Function0 onBack;
    public final kotlin.jvm.functions.Function1 onQuery;
    public final kotlin.jvm.functions.Function0 onClear;
    public final kotlin.jvm.functions.Function0 onFilter;
    public final kotlin.jvm.functions.Function1 onSort;
    public final kotlin.jvm.functions.Function1 onBrand;
    public final kotlin.jvm.functions.Function1 onSize;
    public final kotlin.jvm.functions.Function0 onColor;
    public final Modifier modifier;
    public final PagerController theme;
    public final ComposableLambda shape;
    /**
     * flags1 and flags2 carry change bits that are adjusted on each replay. flags3 is handed over
     * untouched, so what it means is decided solely by SearchScaffold.
     */
    public final int flags1;
    public final int flags2;
    public final int flags3;

    /**
     * Four callbacks are Function0 and four are Function1, so exchanging two of the same type
     * compiles silently. Callers must keep the order that invoke forwards.
     */
    public SearchHeaderContentWrapper(SearchFilterState searchFilterState, SearchState searchState, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function1 function12, kotlin.jvm.functions.Function1 function13, kotlin.jvm.functions.Function1 function14, kotlin.jvm.functions.Function0 function04, Modifier modifier, PagerController pagerController, ComposableLambda composableLambda, int i, int i2, int i3) {
        this.viewModel = searchFilterState;
        this.owner = searchState;
        this.onBack = function0;
        this.onQuery = function1;
        this.onClear = function02;
        this.onFilter = function03;
        this.onSort = function12;
        this.onBrand = function13;
        this.onSize = function14;
        this.onColor = function04;
        this.modifier = modifier;
        this.theme = pagerController;
        this.shape = composableLambda;
        this.flags1 = i;
        this.flags2 = i2;
        this.flags3 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags1 gets bit 0 so the scaffold runs rather than skips on replay, e.g. 10 becomes 11.
        // flags2 goes through updateChangedFlags without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags1 | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        ComposableLambda composableLambda = this.shape;
        // flags3 bypasses updateChangedFlags entirely and reaches SearchScaffold as the last
        // argument, after the two adjusted masks.
        int i = this.flags3;
        SearchScreenKt.SearchScaffold(this.viewModel, this.owner, this.onBack, this.onQuery, this.onClear, this.onFilter, this.onSort, this.onBrand, this.onSize, this.onColor, this.modifier, this.theme, composableLambda, composer, updateChangedFlags, updateChangedFlags2, i);
        return Unit.INSTANCE;
    }
}
