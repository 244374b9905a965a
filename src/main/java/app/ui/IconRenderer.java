/*
 * Replays a CommentComponents.CommentThumbnail call for a captured item history and modifier each
 * time it is invoked with a Composer.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.listing4.ItemHistory;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconRenderer implements Function2 {
    public final ItemHistory state;
    public final Modifier modifier;
    public final int changed;

    public IconRenderer(ItemHistory state, Modifier modifier, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The stored mask gets bit 0 set and passes through updateChangedFlags; the mask given to
        // invoke is never read.
        CommentComponents.CommentThumbnail(state, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
