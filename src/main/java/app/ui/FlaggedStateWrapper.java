/*
 * Re-runs CommentComponents.CommentBody with a captured boolean, ItemHistory and modifier each
 * time it is invoked with a Composer. Only the changed flags are recomputed per call.
 */
package app.ui;

import androidx.compose.ui.Modifier;
import app.listing4.ItemHistory;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedStateWrapper implements Function2 {
    public final boolean enabled;

    public final ItemHistory state;

    public final Modifier modifier;

    public final int changedFlags;

    public FlaggedStateWrapper(boolean enabled, ItemHistory state, Modifier modifier, int changedFlags) {
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Number n = (Number)changedArg;
        n.intValue();
        // Bit 0 is forced on before updateChangedFlags, so captured 0x4 becomes 0x5.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1);
        ItemHistory state = this.state;
        Modifier modifier = this.modifier;
        // CommentBody takes a single changed word and no default word, so nothing follows the
        // flags.
        CommentComponents.CommentBody(enabled, state, modifier, composer, a);
        return Unit.INSTANCE;
    }
}
