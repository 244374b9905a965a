/*
 * Collapses the captured swipe state by setting expanded to false on every call; it behaves the
 * same as HideSheetCallback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideSheetAction implements Function0 {
    public final SwipeState sheetState;

    public HideSheetAction(SwipeState sheetState) {
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        this.sheetState.setExpanded(false);
        return Unit.INSTANCE;
    }
}
