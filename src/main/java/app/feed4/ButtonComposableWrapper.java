/*
 * Captures a click action, a Modifier and a change mask so OrderSettingButton can be re-run with
 * them once a Composer is supplied; the int argument of invoke is unboxed and then ignored.
 */
package app.feed4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonComposableWrapper implements Function2 {
    public final Function0 $onClick;
    public final Modifier $modifier;
    public final int $$changed;

    public ButtonComposableWrapper(Function0 function0, Modifier modifier, int i) {
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object o) {
        int i;
        Composer composer1 = (Composer) composer;
        ((Number) o).intValue();

        // Bit 0 is set so the repeated call is treated as forced rather than skipped.
        i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OrderSettingButtonKt.OrderSettingButton(this.$onClick, this.$modifier, composer1, i, 0);
        return Unit.INSTANCE;
    }
}
