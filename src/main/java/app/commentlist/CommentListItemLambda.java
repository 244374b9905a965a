/*
 * Restart body for the comment list itself. It keeps the state, click callback, modifier and
 * changed mask of one CommentList call and replays them with whatever composer Compose supplies.
 */
package app.commentlist;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CommentListItemLambda implements Function2 {
    public final Modifier modifier;
    public final Function1 onClick;
    public final CommentListState viewModel;
    public final int changedBits;

    public CommentListItemLambda(CommentListState commentListState, Function1 function1, Modifier modifier2, int i) {
        this.viewModel = commentListState;
        this.onClick = function1;
        this.modifier = modifier2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The mask is ORed with 1, so 2 becomes 3, and then passed through updateChangedFlags; the
        // second invoke argument is only cast to Integer.
        CommentComposablesKt.CommentList(this.viewModel, this.onClick, this.modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
