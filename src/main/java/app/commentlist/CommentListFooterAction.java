/*
 * Invoking it sends the single CommentListBackEvent instance to the stored event handler and
 * returns Unit; the handler decides what that event does.
 */
package app.commentlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommentListFooterAction implements Function0 {
    public final Function1 onEvent;

    public CommentListFooterAction(Function1 function1) {
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        this.onEvent.invoke(CommentListEvent.CommentListBackEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
