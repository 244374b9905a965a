/*
 * Saves the arguments of one BrandScreensKt.BrandScreen call so Compose can replay it on
 * recomposition. invoke takes the Composer from its first argument and ignores the second. It then
 * forwards the stored callbacks, modifier and view model in constructor order.
 */
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultsWrapper implements Function2 {
    public final Function0 onLoad;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int flags;
    /**
     * View model handed to BrandScreen as its fourth argument.
     */
    public final SelectMultipleBrandsViewModel state;

    public ResultsWrapper(Function0 onLoad, Function1 onSelect, Modifier modifier, SelectMultipleBrandsViewModel state, int flags) {
        this.onLoad = onLoad;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object changed) {
        Composer composer = (Composer) p1;
        ((Integer) changed).intValue();
        // Bit 0 is set on the saved flags so the replayed call runs rather than being skipped.
        int var = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Modifier modifier = this.modifier;
        SelectMultipleBrandsViewModel state = this.state;
        BrandScreensKt.BrandScreen(this.onLoad, this.onSelect, modifier, state, composer, var, 0);
        return Unit.INSTANCE;
    }
}
