/*
 * Compose restart lambda that calls ServiceStatusContent again with the captured view state, click
 * handler, modifier, changed flags and defaults mask when its scope recomposes.
 */
package app.servicestatus;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ServiceStatusContentWithExtraInvoker implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function1 $onClick;
    public final StateHolder $viewState;
    public final Modifier $modifier;

    public ServiceStatusContentWithExtraInvoker(StateHolder viewState, Function1 onClick, Modifier modifier, int changed, int defaults) {
        this.$viewState = viewState;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$$changed = changed;
        // The defaults mask is kept from the first call, so parameters that fell back to defaults
        // then do so again on every restart.
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Sets the lowest bit before adjusting: a captured 2 becomes 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Modifier modifier = this.$modifier;
        int defaults = this.$$default;
        // The modifier is forwarded as captured, and the mask decides whether ServiceStatusContent
        // uses it or its own default.
        ServiceStatusScreenKt.ServiceStatusContent(this.$viewState, this.$onClick, modifier, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
