/*
 * Collapses the captured SwipeState by calling setExpanded(false) on every run, then returns Unit;
 * calling it again just sets false again.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseDialogInvoker implements Function0 {
    public final SwipeState swipeState;

    public CloseDialogInvoker(SwipeState swipeState) {
        this.swipeState = swipeState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SwipeState swipeState = this.swipeState;
        swipeState.setExpanded(false);
        return Unit.INSTANCE;
    }
}
