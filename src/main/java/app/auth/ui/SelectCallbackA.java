/*
 * Lets a handler that accepts auth actions be used where a parameterless listener is expected,
 * returning Unit after the handler runs.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * No-argument action that always sends AuthAction.Close to the callback.
 */
public final class SelectCallbackA implements Function0 {
    public final Function1 callback;

    public SelectCallbackA(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        AuthAction.Close closeEvent = AuthAction.Close.INSTANCE;
        callback.invoke(closeEvent);
        return Unit.INSTANCE;
    }
}
