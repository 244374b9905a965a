/*
 * Function0 that sends ListEvent.Confirmed to the captured callback each time it runs, discarding
 * the callback's result and returning Unit.
 */
package app.valdazo.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickCallbackAction
implements Function0 {
    public final Function1 callback;

    public ClickCallbackAction(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        callback.invoke(ListEvent.Confirmed.INSTANCE);
        return Unit.INSTANCE;
    }
}
