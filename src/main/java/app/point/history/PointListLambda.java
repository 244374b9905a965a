/*
 * Restart body for PointHistoryContent. It stores the months list, the navigator used for item
 * clicks, a content composable, a modifier and the changed mask, and each invoke replays that call
 * on the supplied composer.
 */
package app.point.history;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PointListLambda implements Function2 {
    public final Function2 content;
    public final List items;
    public final Modifier modifier;
    public final PointHistoryNavigator onItemClick;
    public final int changedBits;

    public PointListLambda(List list, PointHistoryNavigator pointHistoryNavigator, Function2 function2, Modifier modifier2, int i) {
        this.items = list;
        this.onItemClick = pointHistoryNavigator;
        this.content = function2;
        this.modifier = modifier2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Arguments keep their constructor order; the mask's low bit is set before
        // updateChangedFlags, so 12 becomes 13.
        PointHistoryScreenKt.PointHistoryContent(this.items, this.onItemClick, this.content, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
