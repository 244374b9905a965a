/*
 * Restarts ScaffoldKt.ScaffoldWithAppBar with ten captured arguments: two composable slots, a
 * modifier, a PagerController, two longs, a float, padding values, an InsetsSpec and a boolean. It
 * carries the same PagerController, PaddingValues and InsetsSpec types as PriceTagLambda, plus the
 * timing and stroke values. invoke takes the composer from its first argument and ignores the
 * second.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import layout.InsetsSpec;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressLambda implements Function2 {
    public final ComposableLambda progress;
    public final Modifier modifier;
    public final PagerController colors;
    /**
     * The two longs and the float are passed through as raw values; nothing here checks their
     * range or their order.
     */
    public final long startTime;
    public final long duration;
    public final float strokeWidth;
    public final PaddingValues brush;
    public final InsetsSpec shape;
    public final boolean enabled;
    public final ComposableLambda content;
    public final int changed;
    public final int changedFlags;

    public ProgressLambda(
            ComposableLambda progress,
            Modifier modifier, PagerController colors, long startTime,
            long duration, float strokeWidth,
            PaddingValues brush,
            InsetsSpec shape, boolean enabled,
            ComposableLambda content, int changed, int changedFlags
    ) {
        this.progress = progress;
        this.modifier = modifier;
        this.colors = colors;
        this.startTime = startTime;
        this.duration = duration;
        this.strokeWidth = strokeWidth;
        this.brush = brush;
        this.shape = shape;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changed is forced and adjusted, while changedFlags is passed raw. Because both fields
        // are final, every restart uses the same captured masks.
        ScaffoldKt.ScaffoldWithAppBar(
                this.progress, this.modifier, this.colors, this.startTime,
                this.duration, this.strokeWidth, this.brush, this.shape,
                this.enabled, this.content, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags
        );
        return Unit.INSTANCE;
    }
}
