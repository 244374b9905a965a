/*
 * Captures only a Modifier and a change mask so DividerLine can be re-run once a Composer is
 * supplied; the int argument of invoke is unboxed and ignored.
 */
package app.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerLineComposableWrapper implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;

    public DividerLineComposableWrapper(Modifier modifier, int i) {
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on so the repeated call is not skipped as unchanged.
        i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MenuComposablesKtKt.DividerLine(this.$modifier, composer, i, 0);
        return Unit.INSTANCE;
    }
}
