/*
 * Hides the bottom sheet, then runs onDismiss; the sheet is already marked invisible when the
 * callback starts, so the callback sees the closed state.
 */
package app.search.ui;

import sheet.BottomSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissThenRunAction implements Function0 {
    public final BottomSheetState controller;
    public final Function0 onDismiss;

    public DismissThenRunAction(BottomSheetState controller, Function0 onDismiss) {
        this.controller = controller;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke() {
        controller.setVisible(false);
        onDismiss.invoke();
        return Unit.INSTANCE;
    }
}
