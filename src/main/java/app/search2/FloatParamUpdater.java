/*
 * Re-runs SearchComposablesKt.TitledContent with a title, modifier, float title width,
 * TitleWidthMode and content lambda captured at construction whenever it is invoked with a
 * Composer. The Int argument is only unboxed.
 */
package app.search2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatParamUpdater implements Function2 {
    public final String title;
    public final Modifier modifier;
    /**
     * Kept as a primitive float and forwarded unchanged. How it combines with titleWidthMode is
     * decided inside TitledContent.
     */
    public final float titleWidth;
    public final TitleWidthMode titleWidthMode;
    public final ComposableLambda content;
    public final int changed;
    public final int defaults;

    public FloatParamUpdater(String title, Modifier modifier, float titleWidth, TitleWidthMode titleWidthMode, ComposableLambda content, int changed, int defaults) {
        this.title = title;
        this.modifier = modifier;
        this.titleWidth = titleWidth;
        this.titleWidthMode = titleWidthMode;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        ComposableLambda content = this.content;
        // Bit 0 is set on the change mask only, so a stored 2 becomes 3, and defaults is forwarded
        // as stored.
        int flags = this.changed | 1;
        int defaults = this.defaults;
        SearchComposablesKt.TitledContent(this.title, this.modifier, this.titleWidth, this.titleWidthMode, content, composer, RecomposeScopeImplKt.updateChangedFlags(flags), defaults);
        return Unit.INSTANCE;
    }
}
