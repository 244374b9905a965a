package app.ui;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import input.MeasureHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the drag delta for key to the reorder state and consumes the event, so the same movement
 * is not handled again by others.
 */
public final class DragCompletionHandler implements Function1 {
    public final ReorderState controller;
    public final Object key;

    public DragCompletionHandler(ReorderState controller, Object key) {
        this.controller = controller;
        this.key = key;
    }

    @Override
    public final Object invoke(Object changeArg) {
        DrawScope drawscope = (DrawScope) changeArg;
        this.controller.onDrag(MeasureHelper.positionChange(drawscope, false), this.key);
        drawscope.consume();
        return Unit.INSTANCE;
    }
}
