/*
 * No-argument action that passes the shared LoginGuideEvent instance to the stored callback and
 * returns Unit, letting the callback serve as a click listener.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectCallbackC implements Function0 {
    public final Function1 callback;

    public SelectCallbackC(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        NavigationEvent.LoginGuideEvent loginGuideEvent = NavigationEvent.LoginGuideEvent.INSTANCE;
        callback.invoke(loginGuideEvent);
        return Unit.INSTANCE;
    }
}
