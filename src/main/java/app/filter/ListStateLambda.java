/*
 * Keeps a SearchState, an interaction callback, a modifier and a changed mask. When invoked with a
 * Composer, it calls SearchScreenKtKt.showSearchOverlay with them, ignoring its second argument.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListStateLambda implements Function2 {
    public final SearchState state;
    public final Function1 onInteraction;
    public final Modifier modifier;
    public final int changedFlags;

    public ListStateLambda(SearchState searchState, Function1 function1, Modifier modifier, int i) {
        this.state = searchState;
        this.onInteraction = function1;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The held state object is passed as stored, so the replayed call reads its current
        // values. The mask is ORed with 1 and run through updateChangedFlags, with 0 in the last
        // slot.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 function1 = this.onInteraction;
        Modifier modifier = this.modifier;
        SearchScreenKtKt.showSearchOverlay(this.state, function1, modifier, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
