/*
 * Compose restart lambda for the service status screen. Each time its scope recomposes, it calls
 * ServiceStatusScreen again with the captured click handler, modifier, view model and changed
 * flags.
 */
package app.servicestatus;

import androidx.compose.ui.Modifier;

import jp.co.ixralia.fril.ui.servicestatus.ServiceStatusViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ServiceStatusContentInvoker implements Function2 {
    public final int $$changed;
    public final ServiceStatusViewModel $state;
    public final Function1 $onClick;
    public final Modifier $modifier;

    public ServiceStatusContentInvoker(Function1 onClick, Modifier modifier, ServiceStatusViewModel state, int changed) {
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$state = state;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // OR with 1 sets the lowest bit, so a captured 4 becomes 5, and updateChangedFlags then
        // adjusts the result.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        ServiceStatusViewModel s = this.$state;
        // The trailing 0 is the defaults mask, so every argument is passed explicitly from the
        // captured values.
        ServiceStatusScreenKt.ServiceStatusScreen(this.$onClick, modifier, s, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
