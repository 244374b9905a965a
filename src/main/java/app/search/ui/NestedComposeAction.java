/*
 * Function2 that re-enters SearchBarKt.SearchSuggestions with the search state,
 * ReceiverPropertyRef, content lambda, modifier and ComposableLambda captured at construction. It
 * casts its first invoke argument to Composer, so any other argument type throws
 * ClassCastException. The content lambda is handed on, not invoked here.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import composable.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NestedComposeAction implements Function2 {
    public final SearchState filter;
    public final ReceiverPropertyRef holder;
    public final Function2 content;
    public final Modifier modifier;
    public final ComposableLambda config;
    public final int changedFlags;

    public NestedComposeAction(SearchState filter, ReceiverPropertyRef holder, Function2 content, Modifier modifier, ComposableLambda config, int changedFlags) {
        this.filter = filter;
        this.holder = holder;
        this.content = content;
        this.modifier = modifier;
        this.config = config;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // The lowest bit is set on the captured changedFlags and updateChangedFlags adjusts the
        // result, so SearchSuggestions receives flags for this call rather than those from the
        // original composition.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SearchBarKt.SearchSuggestions(filter, holder, content, modifier, config, (Composer) p0, flags);
        return Unit.INSTANCE;
    }
}
