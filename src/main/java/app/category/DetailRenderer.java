package app.category;

import G0.S0_2;
import G0.k_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-runs SuggestionPanel; the constructor order is state, back, edit,
 * share, modifier.
 */
public final class DetailRenderer
implements Function2 {
    public final Function0 onEdit;
    public final d_2 modifier;
    public final Function1 onShare;
    public final Function0 onBack;
    public final SelectCategoryUiState viewModel;
    public final int flags;

    public DetailRenderer(SelectCategoryUiState selectCategoryUiState, Function0 function0, Function0 function02, Function1 function1, d_2 modifier, int n) {
        this.viewModel = selectCategoryUiState;
        this.onBack = function0;
        this.onEdit = function02;
        this.onShare = function1;
        this.modifier = modifier;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k_2 composer = (k_2)object;
        ((Integer)object2).getClass();
        Function1 function1 = this.onShare;
        d_2 modifier = this.modifier;
        // The flags are forwarded with bit 0 forced on.
        int n = S0_2.a(this.flags | 1);
        CategorySuggestionScreens.SuggestionPanel(this.viewModel, this.onBack, this.onEdit, function1, modifier, composer, n);
        return Unit.INSTANCE;
    }
}
