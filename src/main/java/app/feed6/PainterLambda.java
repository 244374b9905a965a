package app.feed6;

import p0.b_2;

import G0.S0_2;
import G0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that calls renderPageIndicators again with the captured painter.
 */
public final class PainterLambda implements Function2 {
    public final b_2 painter;
    public final int changedFlags;

    public PainterLambda(b_2 painter, int changedFlags) {
        this.painter = painter;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 1 is forced on before S0_2.a runs.
        int flags = S0_2.a(this.changedFlags | 1);
        BannerScreenKt.renderPageIndicators(this.painter, composer2, flags);
        return Unit.INSTANCE;
    }
}
