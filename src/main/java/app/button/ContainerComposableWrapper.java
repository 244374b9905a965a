/*
 * Captures a one-argument action callback, a Modifier and a change mask so NavigationKt.Container
 * can be re-run with them once a Composer is supplied; invoke ignores its int argument.
 */
package app.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContainerComposableWrapper implements Function2 {
    public final Function1 $onAction;
    public final Modifier $modifier;
    public final int $$changed;

    /**
     * Takes the mask first and the callback last, reversed from the fields, so argument order at
     * call sites matters.
     */
    public ContainerComposableWrapper(int i, Modifier modifier, Function1 function1) {
        this.$onAction = function1;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NavigationKt.Container(this.$onAction, this.$modifier, composer, i, 0);
        return Unit.INSTANCE;
    }
}
