/*
 * Captures a PagerState and a flag word, and calls BannerScreenKt.renderPageIndicators with them
 * and the supplied Composer each time it runs.
 */
package app.feed6;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PainterLambda implements Function2 {
    public final PagerState painter;
    public final int changedFlags;

    public PainterLambda(PagerState painter, int changedFlags) {
        this.painter = painter;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A null or non-Integer second argument throws here.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 1 is forced on before updateChangedFlags runs.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // No extra int follows the flags; a stored 2 goes in as updateChangedFlags(3).
        BannerScreenKt.renderPageIndicators(this.painter, composer2, flags);
        return Unit.INSTANCE;
    }
}
