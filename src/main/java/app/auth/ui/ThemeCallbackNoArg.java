/*
 * No-argument action that sends the shared ScreenEvent.NextClick instance to the stored callback
 * and returns Unit, so the callback can back a click listener.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThemeCallbackNoArg implements Function0 {
    public final Function1 callback;

    public ThemeCallbackNoArg(Function1 function1) {
        callback = function1;
    }

    @Override
    public final Object invoke() {
        ScreenEvent.NextClick nextClick = ScreenEvent.NextClick.INSTANCE;
        Function1 street = this.callback;
        street.invoke(nextClick);
        return Unit.INSTANCE;
    }
}
