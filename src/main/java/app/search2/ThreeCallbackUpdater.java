/*
 * Re-runs FilterSheetKtKt.DismissableContainer with three no-argument callbacks and a modifier
 * captured at construction, each time it is invoked with a Composer. The Int argument is only
 * unboxed.
 */
package app.search2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThreeCallbackUpdater implements Function2 {
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function0 thirdCallback;
    public final Modifier modifier;
    public final int changed;

    public ThreeCallbackUpdater(Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Modifier modifier, int changed) {
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        Modifier modifier = this.modifier;
        // The three callbacks share one type, so only their position ties each one to its
        // parameter. The change mask gets bit 0 set, and the default mask is 0.
        FilterSheetKtKt.DismissableContainer(this.firstCallback, this.secondCallback, this.thirdCallback, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
