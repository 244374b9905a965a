/*
 * Restart body for the empty-state view: invoking it with a composer draws EmptyState again with
 * the stored modifier.
 */
package app.commentlist;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CommentListSectionLambda implements Function2 {
    public final Modifier modifier;
    public final int changedBits;

    public CommentListSectionLambda(Modifier modifier2, int i) {
        this.modifier = modifier2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only the changed mask is adjusted: its low bit is set before updateChangedFlags, so 0
        // becomes 1.
        CommentComposablesKt.EmptyState(this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
