/*
 * Captures a selection callback, a LabelSource item, a Modifier and a change mask so OptionButton
 * can be re-run with them once a Composer is supplied; the int argument of invoke is ignored.
 */
package app.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OptionButtonComposableWrapper implements Function2 {
    public final Function1 $onSelect;
    public final LabelSource $item;
    public final Modifier $modifier;
    public final int $$changed;

    public OptionButtonComposableWrapper(Function1 function1, LabelSource labelSource, Modifier modifier, int i) {
        this.$onSelect = function1;
        this.$item = labelSource;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 forces the repeated call.
        i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // OptionButton receives the adjusted mask as its final argument, with nothing after it.
        MenuComposablesKtKt.OptionButton(this.$onSelect, this.$item, this.$modifier, composer, i);
        return Unit.INSTANCE;
    }
}
