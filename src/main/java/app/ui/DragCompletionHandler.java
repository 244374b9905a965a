/*
 * Forwards each pointer change to the reorder controller as a drag delta for the captured key,
 * then consumes the change.
 */
package app.ui;

import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragCompletionHandler implements Function1 {
    public final ReorderState controller;
    public final Object key;

    public DragCompletionHandler(ReorderState controller, Object key) {
        this.controller = controller;
        this.key = key;
    }

    @Override
    public final Object invoke(Object changeArg) {
        PointerInputChange change = (PointerInputChange) changeArg;
        this.controller.onDrag(PointerEventKt.positionChange(change), this.key);
        // Consuming after onDrag marks the event as handled, so other pointer handlers see it as
        // already used.
        change.consume();
        return Unit.INSTANCE;
    }
}
