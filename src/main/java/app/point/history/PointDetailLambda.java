/*
 * Restart body for the point history list. It stores the history state, retry callback, modifier
 * and changed mask, and each invoke repeats PointHistoryList with them on the supplied composer.
 */
package app.point.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PointDetailLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final Function0 onRetry;
    public final PointHistoryState state;
    public final int changedBits;

    public PointDetailLambda(PointHistoryState pointHistoryState, Function0 function0, androidx.compose.ui.Modifier modifier2, int i) {
        this.state = pointHistoryState;
        this.onRetry = function0;
        this.modifier = modifier2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The composer comes from the first argument; the mask gets its low bit set before
        // updateChangedFlags, so 16 becomes 17.
        PointHistoryScreenKt2Kt.PointHistoryList(this.state, this.onRetry, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
