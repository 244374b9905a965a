/*
 * Restart lambda that re-runs AppTheme.ThemedContent around the captured content so Compose can
 * recompose the themed screen wrapper on its own.
 */
package app.theme;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;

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
        // Bit 0 forces ThemedContent to execute; the captured ComposableLambda is then cast to
        // Function2 because that is the type ThemedContent takes for its content.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AppTheme.ThemedContent((Function2) this.$content, $composer, changed);
        return Unit.INSTANCE;
    }
}
