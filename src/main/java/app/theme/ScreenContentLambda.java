package app.theme;

import G0.RecomposeScopeImplKt;
import G0.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import O0.ComposableLambda;

/**
 * Restart lambda that re-runs AppTheme.ThemedContent with the captured content when its recompose
 * scope is invalidated.
 */
public final class ScreenContentLambda implements Function2 {
    public final int $$changed;
    public final ComposableLambda $content;

    public ScreenContentLambda(ComposableLambda content, int changed) {
        this.$content = content;
        this.$$changed = changed;
    }


    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Number) p1).intValue();
        // Setting bit 0 forces the call to recompose; updateChangedFlags then adjusts the stored
        // change bits for reuse.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AppTheme.ThemedContent(this.$content, $composer, changed);
        return Unit.INSTANCE;
    }
}
