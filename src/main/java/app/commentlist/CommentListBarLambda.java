/*
 * Restart body for the comment list screen. It keeps the arguments of one CommentListScreen call
 * and, when invoked with a composer, repeats that call with the same back callback, action
 * callback, modifier and view model.
 */
package app.commentlist;

import androidx.compose.ui.Modifier;

import jp.co.ixralia.fril.ui.commentlist.CommentListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CommentListBarLambda implements Function2 {
    public final CommentListViewModel commentState;
    public final Modifier modifier;
    public final Function1 onAction;
    public final Function0 onBack;
    public final int changedBits;

    public CommentListBarLambda(Function0 function0, Function1 function1, Modifier modifier2, CommentListViewModel commentListViewModel, int i) {
        this.onBack = function0;
        this.onAction = function1;
        this.modifier = modifier2;
        this.commentState = commentListViewModel;
        this.changedBits = i;
    }

    /**
     * Takes the composer and an Integer whose value is unused; a non-Integer second argument
     * throws before the screen is called.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The stored mask has its lowest bit set before it goes through updateChangedFlags, so 4
        // is passed as 5.
        CommentListScaffoldKt.CommentListScreen(this.onBack, this.onAction, this.modifier, this.commentState, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), 0);
        return Unit.INSTANCE;
    }
}
