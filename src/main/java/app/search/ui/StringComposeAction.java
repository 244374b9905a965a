/*
 * Function2 that re-enters PointsViewsKt.IconLabel with the captured text and modifier, casting
 * its first invoke argument to Composer.
 */
package app.search.ui;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringComposeAction implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changedFlags;

    public StringComposeAction(String text, Modifier modifier, int changedFlags) {
        this.text = text;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        // changedFlags gets its lowest bit set and is adjusted by updateChangedFlags; the trailing
        // 0 is passed unchanged on every call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PointsViewsKt.IconLabel(text, modifier, (Composer) p0, flags, 0);
        return Unit.INSTANCE;
    }
}
