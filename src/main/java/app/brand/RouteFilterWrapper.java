/*
 * Stores the arguments of one BrandScreenKt.BrandSearchField call so Compose can replay it on
 * recomposition. invoke reads the Composer from its first argument and ignores the second. It then
 * calls BrandSearchField with the saved state holder, selection callback and modifier.
 */
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RouteFilterWrapper implements Function2 {
    public final BrandSearchStateHolder route;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int flags;

    public RouteFilterWrapper(BrandSearchStateHolder route, Function1 onSelect, Modifier modifier, int flags) {
        this.route = route;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object unusedChanged) {
        Composer composer = (Composer) p1;
        ((Integer) unusedChanged).intValue();
        // Bit 0 of the saved flags is set so the replayed call is forced to run.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function1 onSelect = this.onSelect;
        Modifier modifier = this.modifier;
        BrandScreenKt.BrandSearchField(this.route, onSelect, modifier, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
