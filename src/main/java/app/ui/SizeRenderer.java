package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import composables.ContentLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pager.PagerModel;

/**
 * Recompose callback for TabRow that holds the pager model, the width and height as longs, the
 * content lambda and two masks.
 */
public final class SizeRenderer implements Function2 {
    public final PagerModel painter;
    public final Modifier modifier;
    public final long width;
    public final long height;
    public final ContentLambda alignment;
    public final int changed;
    // Passed through unchanged, unlike the changed flags.
    public final int changedExtra;

    public SizeRenderer(PagerModel painter, Modifier modifier, long width, long height, ContentLambda alignment, int changed, int changedExtra) {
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
        // Only changed gets bit 1 forced on and is passed through updateChangedFlags.
        TabRowKt.TabRow(painter, modifier, width, height, alignment, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
        return Unit.INSTANCE;
    }
}
