/*
 * Captures a selection callback, a Modifier and a change mask so ClickableCard can be re-run with
 * the same arguments once a Composer is supplied; the int argument of invoke is ignored.
 */
package app.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickableCardComposableWrapper implements Function2 {
    public final Function1 $onSelect;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Parameters arrive mask first and callback last, the reverse of the field order, so callers
     * must keep this order.
     */
    public ClickableCardComposableWrapper(int i, Modifier modifier, Function1 function1) {
        this.$onSelect = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MenuComposablesKtKt.ClickableCard(this.$onSelect, this.$modifier, composer, i, 0);
        return Unit.INSTANCE;
    }
}
