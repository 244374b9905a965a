/*
 * Acts as the restart callback for showSearchBar. It stores the SearchState, the select, refresh
 * and dismiss handlers, the modifier and the change flags, then replays the call with them when
 * Compose passes a Composer.
 */
package app.ui.compose2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListUpdateLambda implements Function2<Object, Object, Object> {
    /**
     * Held by reference, so a restart reads whatever this SearchState holds at that moment.
     */
    public final SearchState items;
    public final Function1 onSelect;
    public final Function0 onRefresh;
    public final Function1 onDismiss;
    public final Modifier modifier;
    public final int changed;

    public ListUpdateLambda(SearchState searchState, Function1 function1, Function0 function0, Function1 function12, Modifier modifier, int i) {
        this.items = searchState;
        this.onSelect = function1;
        this.onRefresh = function0;
        this.onDismiss = function12;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Forces the rerun by setting bit 1 of the saved flags; the trailing 0 is fixed.
        ComposeWidgets.showSearchBar(this.items, this.onSelect, this.onRefresh, this.onDismiss, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
