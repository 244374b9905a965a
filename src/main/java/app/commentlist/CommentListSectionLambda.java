package app.commentlist;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

/**
 * Recomposition lambda for EmptyState; it keeps only the modifier and the changed mask.
 */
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
        // Bit 1 forces recomposition of this call.
        CommentListScreenKt.EmptyState(this.modifier, (Composer) obj, ComposerUtils.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
