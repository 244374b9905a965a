/*
 * Keeps one call's arguments in final fields without copying them, so the restarted list shares
 * the same LazyListState and SearchState objects as the first call.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that calls showSearchHistoryList again with the same scroll state, search state,
 * handlers, content and modifier.
 */
public final class PanelUpdateLambda implements Function2<Object, Object, Object> {
    /**
     * Reusing this LazyListState instance is what keeps the scroll position across restarts.
     */
    public final LazyListState scrollState;
    public final SearchState items;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function2 content;
    public final Modifier modifier;
    /**
     * Change flags from the first call; each restart ORs in the force bit.
     */
    public final int changed;

    public PanelUpdateLambda(LazyListState brandList, SearchState searchState, Function1 function1, Function1 function12, Function2 function2, Modifier modifier, int i) {
        this.scrollState = brandList;
        this.items = searchState;
        this.onSelect = function1;
        this.onDismiss = function12;
        this.content = function2;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Integer argument is cast and ignored; the fixed trailing 0 is passed on each rerun.
        ComposeWidgets.showSearchHistoryList(this.scrollState, this.items, this.onSelect, this.onDismiss, this.content, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
