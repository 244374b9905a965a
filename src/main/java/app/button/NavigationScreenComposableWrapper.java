/*
 * Captures an action, two one-argument callbacks, a second action, a ListingGuideViewModel and a
 * change mask so NavigationScreen can be re-run with them, in that order, once a Composer is
 * supplied; the int argument of invoke is ignored.
 */
package app.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationScreenComposableWrapper implements Function2 {
    public final Function0 $onAction;
    public final Function1 $onValueChange;
    public final Function1 $allProducts;
    /**
     * Set from the constructor parameter katabanSearchClickAction and passed as NavigationScreen's
     * fourth argument, whatever the field name suggests.
     */
    public final Function0 $itemDetailModel;
    public final ListingGuideViewModel $viewModel;
    public final int $$changed;

    public NavigationScreenComposableWrapper(Function0 function0, Function1 function1, Function1 function12, Function0 katabanSearchClickAction, ListingGuideViewModel listingGuideViewModel, int i) {
        this.$onAction = function0;
        this.$onValueChange = function1;
        this.$allProducts = function12;
        this.$itemDetailModel = katabanSearchClickAction;
        this.$viewModel = listingGuideViewModel;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set so the repeated call is forced rather than skipped.
        i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NavigationKt.NavigationScreen(this.$onAction, this.$onValueChange, this.$allProducts, this.$itemDetailModel, this.$viewModel, composer, i, 0);
        return Unit.INSTANCE;
    }
}
