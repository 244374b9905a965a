/*
 * Restart body for PointSummary: invoking it with a composer draws the summary again for the
 * stored year and month.
 */
package app.point.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PointStatusIntLambda implements Function2 {
    public final int month;
    public final int year;
    public final int changedBits;

    public PointStatusIntLambda(int i, int i2, int i3) {
        this.year = i;
        this.month = i2;
        this.changedBits = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument is unboxed, so a null throws; the mask's low bit is set, so 2 is
        // passed as 3 into updateChangedFlags.
        PointHistoryMessageLambdaKt.PointSummary(this.year, this.month, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
