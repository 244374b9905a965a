/*
 * Captures a callback, a Modifier and a change mask so ActionButton can be re-run with the same
 * arguments once a Composer is supplied; the int argument of invoke is ignored.
 */
package app.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonComposableWrapper implements Function2 {
    public final Function0 $onAction;
    public final Modifier $modifier;
    public final int $$changed;

    public ActionButtonComposableWrapper(Function0 function0, Modifier modifier, int i) {
        this.$onAction = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 sets the lowest change bit, which Compose reads as a forced call, before
        // updateChangedFlags adjusts the rest.
        i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MenuComposablesKtKt.ActionButton(this.$onAction, this.$modifier, composer, i, 0);
        return Unit.INSTANCE;
    }
}
