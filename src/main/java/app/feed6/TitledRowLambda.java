/*
 * Captures a title, modifier, subtitle, action, long value and two flag words, and calls
 * SectionHeaderKt.SectionHeader again with them on each invoke.
 */
package app.feed6;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledRowLambda implements Function2 {
    public final String title;
    public final Modifier modifier;
    public final String subtitle;
    public final Function0 action;
    /**
     * Passed as the fifth argument, right after action, as a long.
     */
    public final long timeoutMillis;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * title and subtitle are both Strings separated by modifier, so swapping them at a call site
     * compiles but shows the wrong text.
     */
    public TitledRowLambda(String title, Modifier modifier, String subtitle, Function0 action, long timeoutMillis, int changedFlags, int extraFlags) {
        this.title = title;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.action = action;
        this.timeoutMillis = timeoutMillis;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Throws on a null or non-Integer second argument; otherwise the value is unused.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Only the first flag word gets bit 1 and goes through updateChangedFlags; extraFlags is passed on
        // unchanged.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        long timeout = this.timeoutMillis;
        int extra = this.extraFlags;
        // The arguments follow the field order. With changedFlags 0 and extraFlags 3,
        // SectionHeader receives updateChangedFlags(1) followed by 3.
        SectionHeaderKt.SectionHeader(this.title, this.modifier, this.subtitle, action, timeout, composer2, flags, extra);
        return Unit.INSTANCE;
    }
}
