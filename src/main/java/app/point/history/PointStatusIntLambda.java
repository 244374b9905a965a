package app.point.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

/**
 * Recomposition lambda for PointSummary with the captured year and month.
 */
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
        // PointSummary takes the mask before the Composer, unlike the other calls here.
        PointHistoryScreenKt2.PointSummary(this.year, this.month, ComposerUtils.updateChangedFlags(this.changedBits | 1), (Composer) obj);
        return Unit.INSTANCE;
    }
}
