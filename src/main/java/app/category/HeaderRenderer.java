package app.category;

import G0.S0_2;
import G0.k_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-runs LoadableSuggestionDialog with the captured title, handler,
 * modifier and view model.
 */
public final class HeaderRenderer
implements Function2 {
    public final SelectMultipleChildCategoriesViewModel viewModel;
    public final Function1 onClick;
    public final d_2 modifier;
    public final Function0 title;
    public final int flags;

    public HeaderRenderer(Function0 function0, Function1 function1, d_2 modifier, SelectMultipleChildCategoriesViewModel selectMultipleChildCategoriesViewModel, int n) {
        this.title = function0;
        this.onClick = function1;
        this.modifier = modifier;
        this.viewModel = selectMultipleChildCategoriesViewModel;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k_2 composer = (k_2)object;
        ((Integer)object2).getClass();
        d_2 modifier = this.modifier;
        // The Integer slot is reused for the view model, so the composer's value is not used.
        object2 = this.viewModel;
        // The flags are forwarded with bit 0 set; the rest pass through unchanged.
        int n2 = S0_2.a(this.flags | 1);
        CategorySuggestionScreens.LoadableSuggestionDialog(this.title, this.onClick, modifier, (SelectMultipleChildCategoriesViewModel)object2, composer, n2);
        return Unit.INSTANCE;
    }
}
