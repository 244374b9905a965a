/*
 * Replays a PagerTabsKt.PagerTabRow call with a captured pager state, modifier, two long values
 * and a Function2 each time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaintRenderer implements Function2 {
    /**
     * Holds a PagerState, not a painter, and is passed first to PagerTabRow.
     */
    public final PagerState painter;
    public final Modifier modifier;
    public final long tint;
    public final long size;
    public final Function2 alignment;
    public final int changed;

    public PaintRenderer(PagerState painter, Modifier modifier, long tint, long size, Function2 alignment, int changed) {
        this.painter = painter;
        this.modifier = modifier;
        this.tint = tint;
        this.size = size;
        this.alignment = alignment;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // tint and size are forwarded as packed longs without change. Only the changed mask is
        // rewritten, with bit 0 set, and a literal 0 ends the call.
        PagerTabsKt.PagerTabRow(painter, modifier, tint, size, alignment, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), 0);
        return Unit.INSTANCE;
    }
}
