/*
 * Restart body for showPointHistory. It holds the navigator, dismiss callback, content composable,
 * modifier, item list and changed mask, and each invoke replays that call with the composer
 * Compose passes in.
 */
package app.point.history;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PointPageLambda implements Function2 {
    public final Function2 content;
    public final List items;
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final PointHistoryNavigator onRefresh;
    public final int changedBits;

    public PointPageLambda(PointHistoryNavigator pointHistoryNavigator, Function0 function0, Function2 function2, Modifier modifier2, List list, int i) {
        this.onRefresh = pointHistoryNavigator;
        this.onDismiss = function0;
        this.content = function2;
        this.modifier = modifier2;
        this.items = list;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Arguments follow constructor order and the Integer argument is ignored; the mask's
        // lowest bit is set, so 20 is passed as 21 into updateChangedFlags.
        PointHistoryKt.showPointHistory(this.onRefresh, this.onDismiss, this.content, this.modifier, this.items, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
