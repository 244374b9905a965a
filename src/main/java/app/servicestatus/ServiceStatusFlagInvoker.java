/*
 * Compose restart lambda that calls ScreenKt.Screen again with the captured click handler,
 * modifier, message view model and changed flags when its recompose scope restarts.
 */
package app.servicestatus;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ServiceStatusFlagInvoker implements Function2 {
    public final int $$changed;
    public final ServiceStatusMessageViewModel $state;
    public final Function1 $onClick;
    public final Modifier $modifier;

    public ServiceStatusFlagInvoker(Function1 onClick, Modifier modifier, ServiceStatusMessageViewModel state, int changed) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$state = state;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The lowest bit is forced on before updateChangedFlags, so a captured 0 is passed on as
        // 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        ServiceStatusMessageViewModel s = this.$state;
        // A defaults mask of 0 means all three captured arguments are used as given.
        ScreenKt.Screen(this.$onClick, modifier, s, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
