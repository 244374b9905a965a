/*
 * Collapses the swipe state like the other hide callbacks but returns Boolean.TRUE instead of
 * Unit, for callers that expect a boolean result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HideSheetResultSupplier implements Function0 {
    public final SwipeState sheetState;

    public HideSheetResultSupplier(SwipeState sheetState) {
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        this.sheetState.setExpanded(false);
        return Boolean.TRUE;
    }
}
