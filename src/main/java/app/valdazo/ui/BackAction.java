/*
 * Function0 that sends ListEvent.Dismissed to the captured callback on every invoke and returns
 * Unit, ignoring whatever the callback returns.
 */
package app.valdazo.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackAction
implements Function0 {
    public final Function1 callback;

    public BackAction(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        callback.invoke(ListEvent.Dismissed.INSTANCE);
        return Unit.INSTANCE;
    }
}
