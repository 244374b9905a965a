/*
 * Function2 that re-enters SearchScreenKt2Kt.SearchContent with the SearchUiState, select
 * callback, reset callback and modifier captured at construction. The first invoke argument is
 * cast to Composer, so a call with anything else throws ClassCastException.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchSlotComposeAction implements Function2 {
    public final SearchUiState slot;
    public final Function1 onSelect;
    public final Function0 onReset;
    public final Modifier modifier;
    public final int changedFlags;

    public SearchSlotComposeAction(SearchUiState slot, Function1 onSelect, Function0 onReset, Modifier modifier, int changedFlags) {
        this.slot = slot;
        this.onSelect = onSelect;
        this.onReset = onReset;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // Setting the lowest bit of changedFlags and running it through updateChangedFlags gives
        // SearchContent the flags for this call rather than the captured value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Function0 reset = onReset;
        Modifier mod = modifier;
        SearchScreenKt2Kt.SearchContent(slot, onSelect, reset, mod, (Composer) p0, flags);
        return Unit.INSTANCE;
    }
}
