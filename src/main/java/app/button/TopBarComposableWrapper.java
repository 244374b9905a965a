/*
 * Captures an action callback, a value-change callback, a Modifier and a change mask so
 * NavigationKt.TopBar can be re-run with them once a Composer is supplied; the int argument of
 * invoke is ignored.
 */
package app.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TopBarComposableWrapper implements Function2 {
    public final Function0 $onAction;
    public final Function1 $onValueChange;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Arguments must keep this order, since TopBar receives the no-argument action first and the
     * one-argument callback second.
     */
    public TopBarComposableWrapper(Function0 function0, Function1 function1, Modifier modifier, int i) {
        this.$onAction = function0;
        this.$onValueChange = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NavigationKt.TopBar(this.$onAction, this.$onValueChange, this.$modifier, composer, i, 0);
        return Unit.INSTANCE;
    }
}
