/*
 * Captures an action callback, an ItemCodeType model, a Modifier and a change mask so
 * SettingsItemRow can be re-run with those values once a Composer is supplied; the int argument of
 * invoke is ignored.
 */
package app.button;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsItemRowComposableWrapper implements Function2 {
    public final Function0 $onAction;
    public final ItemCodeType $model;
    public final Modifier $modifier;
    public final int $$changed;

    public SettingsItemRowComposableWrapper(Function0 function0, ItemCodeType itemCodeType, Modifier modifier, int i) {
        this.$onAction = function0;
        this.$model = itemCodeType;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object composer, Object o) {
        Composer composer1 = (Composer) composer;
        ((Number) o).intValue();
        // Setting bit 0 marks the repeated call as forced before updateChangedFlags adjusts the
        // other change bits.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MenuComposablesKtKt.SettingsItemRow(this.$onAction, this.$model, this.$modifier, composer1, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
