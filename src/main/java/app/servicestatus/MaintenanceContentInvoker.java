/*
 * Compose restart lambda that calls ScreenKt.ScreenBody again with the captured state, modifier
 * and changed flags whenever its scope is recomposed.
 */
package app.servicestatus;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MaintenanceContentInvoker implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final MessageHolder $state;

    public MaintenanceContentInvoker(MessageHolder messageHolder, Modifier modifier, int changed) {
        this.$state = messageHolder;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Setting the lowest bit turns 6 into 7, for example, before updateChangedFlags adjusts
        // the flags for the call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ScreenKt.ScreenBody(this.$state, this.$modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
