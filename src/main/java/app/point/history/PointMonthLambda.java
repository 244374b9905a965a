/*
 * Restart body for the month header. It captures the year, month, history state, up-navigation
 * action, back callback, modifier and changed mask, and replays PointHistoryHeader with them
 * whenever Compose invokes it with a composer.
 */
package app.point.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PointMonthLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int month;
    public final Function0 onBack;
    /**
     * Holds the PointRefreshAction handed to the header; invoking that action moves the controller
     * up one screen.
     */
    public final PointRefreshAction navigator;
    public final PointHistoryState state;
    public final int year;
    public final int changedBits;

    public PointMonthLambda(int i, int i2, PointHistoryState pointHistoryState, PointRefreshAction pointRefreshAction, Function0 function0, androidx.compose.ui.Modifier modifier2, int i3) {
        this.year = i;
        this.month = i2;
        this.state = pointHistoryState;
        this.navigator = pointRefreshAction;
        this.onBack = function0;
        this.modifier = modifier2;
        this.changedBits = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The lowest bit is set before updateChangedFlags, so a mask of 32 is passed as 33.
        PointHistoryHeaderKtKt.PointHistoryHeader(this.year, this.month, this.state, this.navigator, this.onBack, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
