/*
 * Calls reset on the captured SheetController each time it is invoked and returns Unit; it keeps
 * no state of its own.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideActionCallback implements Function0 {
    public final SheetController controller;

    public HideActionCallback(SheetController controller) {
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        this.controller.reset();
        return Unit.INSTANCE;
    }
}
