/*
 * Keeps the arguments of one BrandScreenKt.BrandContentFrame call so Compose can rerun it. invoke
 * casts the first argument to the Composer and ignores the second. It then calls BrandContentFrame
 * with the saved state holder, modifier and content lambda.
 */
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RouteHeaderWrapper implements Function2 {
    public final BrandSearchStateHolder route;
    public final Modifier modifier;
    public final Function2 content;
    public final int flags;

    public RouteHeaderWrapper(BrandSearchStateHolder route, Modifier modifier, Function2 content, int flags) {
        this.route = route;
        this.modifier = modifier;
        this.content = content;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object unusedChanged) {
        Composer composer = (Composer) p1;
        ((Integer) unusedChanged).intValue();
        // Setting bit 0 forces the rerun instead of letting Compose skip it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        Function2 content = this.content;
        BrandScreenKt.BrandContentFrame(this.route, modifier, content, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
