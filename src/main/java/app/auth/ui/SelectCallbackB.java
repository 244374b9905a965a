/*
 * Binds a handler of auth actions to a parameterless listener, so invoking it reports the login
 * choice and returns Unit.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * No-argument action that always sends AuthAction.Login to the callback.
 */
public final class SelectCallbackB implements Function0 {
    public final Function1 callback;

    public SelectCallbackB(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        AuthAction.Login loginEvent = AuthAction.Login.INSTANCE;
        callback.invoke(loginEvent);
        return Unit.INSTANCE;
    }
}
