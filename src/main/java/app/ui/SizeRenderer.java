/*
 * Replays a PagerTabsKt.BasePagerTabRow call with a captured pager state, modifier, two long
 * values and a Function2 each time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizeRenderer implements Function2 {
    /**
     * Holds a PagerState, despite its name, and goes first to BasePagerTabRow.
     */
    public final PagerState painter;
    public final Modifier modifier;
    public final long width;
    public final long height;
    public final Function2 alignment;
    public final int changed;
    // Passed through unchanged, unlike the changed flags.
    public final int changedExtra;

    public SizeRenderer(PagerState painter, Modifier modifier, long width, long height, Function2 alignment, int changed, int changedExtra) {
        this.painter = painter;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.alignment = alignment;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // width and height are forwarded as packed longs without change. Only changed gains bit 0
        // and is normalized, and the second invoke argument is ignored.
        PagerTabsKt.BasePagerTabRow(painter, modifier, width, height, alignment, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
        return Unit.INSTANCE;
    }
}
