/*
 * Captures a checked-change callback, a Modifier, a MyListTabViewModel, an IconLabelPair, a
 * dismiss action and a change mask so MyListRoute can be re-run with them once a Composer is
 * supplied; the int argument of invoke is ignored.
 */
package app.feed4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import app.ui.IconLabelPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BrandScreenComposableWrapper implements Function2 {
    public final Function1 $onCheckedChange;
    public final Modifier $modifier;
    public final MyListTabViewModel $viewModel;
    public final IconLabelPair $fieldState;
    public final Function0 $onDismiss;
    public final int $$changed;

    /**
     * Arguments map one-to-one onto the fields and are passed to MyListRoute in this same order,
     * so reordering here shifts every argument.
     */
    public BrandScreenComposableWrapper(Function1 function1, Modifier modifier, MyListTabViewModel myListTabViewModel, IconLabelPair iconLabelPair, Function0 function0, int i) {
        this.$onCheckedChange = function1;
        this.$modifier = modifier;
        this.$viewModel = myListTabViewModel;
        this.$fieldState = iconLabelPair;
        this.$onDismiss = function0;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 marks the repeated call as forced before updateChangedFlags adjusts the other
        // change bits.
        i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MyListScreensKt.MyListRoute(this.$onCheckedChange, this.$modifier, this.$viewModel, this.$fieldState, this.$onDismiss, composer, i, 0);
        return Unit.INSTANCE;
    }
}
