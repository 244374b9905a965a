package app.category;

import G0.S0_2;
import G0.k_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-runs CategoryScreen with the captured state, three handlers, cancel
 * action and modifier.
 */
public final class SearchRenderer
implements Function2 {
    public final SearchUiState state;
    public final Function1 onQuery;
    public final Function1 onSubmit;
    public final Function1 onClear;
    public final Function0 onCancel;
    public final d_2 modifier;
    public final int flags;

    public SearchRenderer(SearchUiState searchUiState, Function1 function1, Function1 function12, Function1 function13, Function0 function0, d_2 modifier, int n) {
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
        k_2 composer = (k_2)object;
        ((Integer)object2).getClass();
        d_2 modifier = this.modifier;
        // The captured flags are passed with bit 0 set, e.g. 0 becomes 1.
        int n = S0_2.a(this.flags | 1);
        CategoryScreenKt.CategoryScreen(this.state, this.onQuery, this.onSubmit, this.onClear, this.onCancel, modifier, composer, n);
        return Unit.INSTANCE;
    }
}
