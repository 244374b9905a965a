package app.category;

import G0.S0_2;
import G0.k_2;

import androidx.compose.ui.d_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-runs CategoryDialog with the captured callbacks, modifier and view
 * model.
 */
public final class ToolbarRenderer
implements Function2 {
    public final d_2 modifier;
    public final SelectRootCategoryViewModel style;
    public final Function1 onMenu;
    public final Function0 onBack;
    public final int flags;

    public ToolbarRenderer(Function0 function0, Function1 function1, d_2 modifier, SelectRootCategoryViewModel selectRootCategoryViewModel, int n) {
        this.onBack = function0;
        this.onMenu = function1;
        this.modifier = modifier;
        this.style = selectRootCategoryViewModel;
        this.flags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        k_2 composer = (k_2)object;
        ((Integer)object2).getClass();
        d_2 modifier = this.modifier;
        // The Integer slot is reused for the view model; the incoming value is only unboxed.
        object2 = this.style;
        // The flags are forwarded with bit 0 forced on, e.g. 4 becomes 5.
        int n2 = S0_2.a(this.flags | 1);
        CategoryScreenKt.CategoryDialog(this.onBack, this.onMenu, modifier, (SelectRootCategoryViewModel)object2, composer, n2);
        return Unit.INSTANCE;
    }
}
