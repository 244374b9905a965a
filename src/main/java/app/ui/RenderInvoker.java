/*
 * Replays an AppBarKt.ScrollableAppBar call with a captured brand list, modifier, enabled flag,
 * three long values and a ContentLambda each time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import composables.ContentLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lists.BrandList;

public final class RenderInvoker implements Function2 {
    public final BrandList state;
    public final Modifier modifier;
    public final boolean enabled;
    public final long tint;
    public final long size;
    public final long padding;
    public final ContentLambda shape;
    public final int changed;

    public RenderInvoker(BrandList state, Modifier modifier, boolean enabled, long tint, long size, long padding, ContentLambda shape, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.tint = tint;
        this.size = size;
        this.padding = padding;
        this.shape = shape;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The three longs go in stored order: tint, size, padding. Because they share a type, a
        // reordering would compile unnoticed. The mask passed to invoke is ignored in favour of
        // the stored one with bit 0 set.
        AppBarKt.ScrollableAppBar(state, modifier, enabled, tint, size, padding, shape, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
