/*
 * Saves the arguments of one BrandScreensKt.BrandPicker call so Compose can rerun it when the
 * scope recomposes. invoke casts the first argument to the Composer and ignores the second. It
 * then passes the stored state holder, five callbacks and modifier in constructor order.
 */
package app.brand;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultsPanelWrapper implements Function2 {
    public final BrandSearchStateHolder state;
    public final Function0 onLoad;
    public final Function1 onSelect;
    public final Function2 onChange;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Modifier modifier;
    /**
     * Changed flags recorded from the original call; invoke sets bit 0 on them before replaying.
     */
    public final int flags;

    public ResultsPanelWrapper(BrandSearchStateHolder state, Function0 onLoad, Function1 onSelect, Function2 onChange, Function0 onBack, Function0 onRetry, Modifier modifier, int flags) {
        this.state = state;
        this.onLoad = onLoad;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object changed) {
        Composer composer = (Composer) p1;
        ((Integer) changed).intValue();
        // Bit 0 forces the replay to run instead of skipping, and updateChangedFlags re-encodes
        // the other bits.
        int var = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 onRetry = this.onRetry;
        Modifier modifier = this.modifier;
        BrandScreensKt.BrandPicker(this.state, this.onLoad, this.onSelect, this.onChange, this.onBack, onRetry, modifier, composer, var, 0);
        return Unit.INSTANCE;
    }
}
