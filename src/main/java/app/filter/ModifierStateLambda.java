/*
 * Holds a modifier, a SearchConditionViewModel and a changed mask. When invoked with a Composer,
 * it reruns SearchScreenKtKt.showSearchScreen with them.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierStateLambda implements Function2 {
    public final Modifier modifier;
    public final SearchConditionViewModel state;
    public final int changedFlags;

    public ModifierStateLambda(Modifier modifier, SearchConditionViewModel searchConditionViewModel, int i) {
        this.modifier = modifier;
        this.state = searchConditionViewModel;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The view model is passed as stored. The mask is ORed with 1 and run through
        // updateChangedFlags, and 0 is passed as the final int.
        SearchScreenKtKt.showSearchScreen(this.modifier, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
        return Unit.INSTANCE;
    }
}
