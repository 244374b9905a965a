/*
 * Function2 that re-enters PointsViewsKt.ColoredText with the captured text and duration, casting
 * its first invoke argument to Composer.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongComposeAction implements Function2 {
    public final String text;
    public final long duration;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags before duration, whereas ColoredText takes text then
     * duration, so callers must follow this order.
     */
    public LongComposeAction(String text, int changedFlags, long duration) {
        this.text = text;
        this.changedFlags = changedFlags;
        this.duration = duration;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // changedFlags gets its lowest bit set and is adjusted by updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PointsViewsKt.ColoredText(text, duration, (Composer) p0, flags);
        return Unit.INSTANCE;
    }
}
