/*
 * Captures a SearchUiState, three Function1 callbacks, a cancel callback, a Modifier and a
 * changed-flags int. Each call with a Composer re-runs CategoryScreenKt.CategoryScreen with them.
 * The Integer argument is only checked to be a non-null Integer.
 */
package app.category;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchRenderer
implements Function2 {
    public final SearchUiState state;
    public final Function1 onQuery;
    public final Function1 onSubmit;
    public final Function1 onClear;
    public final Function0 onCancel;
    public final Modifier modifier;
    public final int flags;

    /**
     * Callbacks must be passed in CategoryScreen order: query, submit, clear, then cancel.
     * Swapping two Function1 arguments would compile but wire the wrong handler.
     */
    public SearchRenderer(SearchUiState searchUiState, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Modifier modifier, int n) {
        this.state = searchUiState;
        this.onQuery = function1;
        this.onSubmit = function12;
        this.onClear = function13;
        this.onCancel = function0;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).getClass();
        Modifier modifier = this.modifier;
        // The stored flags get bit 0 forced on, e.g. 2 | 1 = 3.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CategoryScreenKt.CategoryScreen(this.state, this.onQuery, this.onSubmit, this.onClear, this.onCancel, modifier, composer, n, 0);
        return Unit.INSTANCE;
    }
}
