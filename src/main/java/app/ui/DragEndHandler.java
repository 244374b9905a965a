/*
 * Reports each pointer change's position delta to the reorder controller for the captured string
 * key, then consumes the change so it counts as handled.
 */
package app.ui;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import input.MeasureHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragEndHandler implements Function1 {
    public final ReorderState controller;
    public final String key;

    public DragEndHandler(ReorderState controller, String key) {
        this.controller = controller;
        this.key = key;
    }

    @Override
    public final Object invoke(Object changeArg) {
        PointerInputChange drawScope = (PointerInputChange) changeArg;
        // The delta comes from MeasureHelper.positionChange with false as its second argument,
        // rather than from PointerEventKt as in the object-keyed handler.
        this.controller.onDrag(MeasureHelper.positionChange(drawScope, false), this.key);
        drawScope.consume();
        return Unit.INSTANCE;
    }
}
