/*
 * Runs one of three fixed behaviours chosen by kind. For kinds 0 and 1 it calls first and then
 * second as no-argument callbacks. For any other kind it builds a SendClickEvent from the text of
 * a TextFieldValue and hands it to first.
 */
package app.listing2;

import androidx.compose.ui.text.input.TextFieldValue;
import app.commentlist.CommentListEvent;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind が 0 と 1 なら 2 つの関数を順に呼び出し、それ以外なら入力テキストから
 * {@link CommentListEvent.SendClickEvent} を作って {@code first} に渡す。
 */
public final class MultiCallbackRunner implements Function0<Unit> {
    public final int kind;
    public final Function first;
    public final Object second;

    /**
     * The parameter order (first, second, kind) differs from the field order, so callers must put
     * kind last.
     */
    public MultiCallbackRunner(Function first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke() {
        // Cases 0 and 1 behave the same way: each calls first and then second.
        switch (kind) {
            case 0:
                {
                    Function0<Unit> onSubmit = (Function0<Unit>) first;
                    Function0<Unit> onClear = (Function0<Unit>) second;
                    // If onSubmit throws, onClear is not reached. The order is always first, then
                    // second.
                    onSubmit.invoke();
                    onClear.invoke();
                    break;
                }
            case 1:
                {
                    Function0<Unit> onEdit = (Function0<Unit>) first;
                    Function0<Unit> onReport = (Function0<Unit>) second;
                    // If onEdit throws, onReport is skipped.
                    onEdit.invoke();
                    onReport.invoke();
                    break;
                }
            // Every kind other than 0 or 1 requires that second is a TextFieldValue and first accepts a
            // SendClickEvent; otherwise a ClassCastException is thrown.
            default:
                {
                    Function1<CommentListEvent.SendClickEvent, Unit> onEvent =
                            (Function1<CommentListEvent.SendClickEvent, Unit>) first;
                    // second is fixed at construction, and TextFieldValue is immutable, so the
                    // event carries the text captured when the runner was built. For example, a
                    // runner built while the field held "abc" sends "abc" even if the field later
                    // changes.
                    TextFieldValue stateHolder = (TextFieldValue) second;
                    CommentListEvent.SendClickEvent ev =
                            new CommentListEvent.SendClickEvent(stateHolder.getText());
                    onEvent.invoke(ev);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
