/*
 * Restart body for HistoryList: it keeps the item list, modifier and changed mask and, given a
 * composer, draws the list again with them.
 */
package app.point.history;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PointListEmptyLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final List items;
    public final int changedBits;

    public PointListEmptyLambda(List list, androidx.compose.ui.Modifier modifier2, int i) {
        this.items = list;
        this.modifier = modifier2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The low bit is forced on ahead of updateChangedFlags, so 10 becomes 11; the Integer
        // second argument is not read.
        PointHistoryScreenKt2Kt.HistoryList(this.items, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
